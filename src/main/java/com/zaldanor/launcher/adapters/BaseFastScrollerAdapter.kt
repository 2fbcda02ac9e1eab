/*
 * Base RecyclerView adapter whose subclasses supply a header string, possibly null, for each
 * position.
 */
package com.zaldanor.launcher.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseFastScrollerAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    abstract fun getHeaderString(pos: Int): String?
}
