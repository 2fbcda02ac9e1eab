/*
 * Turns scroll distance that could not be applied vertically into OverScroll events on a shared
 * flow; the scrolling itself stays with LinearLayoutManager.
 */
package com.garberia.launcher.common.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Vertical [LinearLayoutManager] that reports, through [overScrollFlow], a scroll that runs past
 * the top or the bottom of the list.
 */
class OverScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Holds one buffered slot. While a collector is still busy, a second tryEmit fails and that
     * event is lost. With no collectors, events are dropped.
     */
    private val overScrolls = MutableSharedFlow<OverScroll>(extraBufferCapacity = 1)

    val overScrollFlow: SharedFlow<OverScroll> = overScrolls.asSharedFlow()

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // For example, dy = -40 with only -15 scrolled sends TOP, and dy = 0 sends nothing.
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        // Whatever part of the requested distance was not scrolled ran past an end of the list.
        if (dy != scrolled) overScrolls.tryEmit(if (dy < 0) OverScroll.TOP else OverScroll.BOTTOM)
        return scrolled
    }
}
