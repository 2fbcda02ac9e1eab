/*
 * Runs a block on every view a Group references, found via rootView.
 */
package com.garberia.launcher.common.extensions

import android.view.View

import androidx.constraintlayout.widget.Group

inline fun Group.forEach(block: (View) -> Unit) {
    referencedIds.map { rootView.findViewById<View>(it) }.forEach(block)
}
