/*
 * Turns RecyclerView scroll callbacks into Kotlin flows. scrollBounds registers a scroll listener
 * and emits a ScrollEvent on each scroll-state change, removing the listener when collection
 * stops. overscrollEvents keeps only drag starts and, for each one, takes a single value from the
 * layout manager's overscroll flow, dropping the earlier wait when a newer drag arrives.
 */
package com.garberia.launcher.common.widgets.extensions

import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.common.widgets.OverScroll
import com.garberia.launcher.common.widgets.OverScrollLinearLayoutManager
import com.garberia.launcher.values.ScrollEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

internal fun RecyclerView.overscrollEvents(): Flow<OverScroll> {
    val overScrollManager = layoutManager as? OverScrollLinearLayoutManager
    // Without an OverScrollLinearLayoutManager, every drag yields OverScroll.NONE.
    val overScrollEvents = overScrollManager?.overScrollFlow ?: flowOf(OverScroll.NONE)

    return scrollBounds()
        .filter { it.scrollState == ScrollEvent.ScrollState.DRAGGING }
        .transformLatest {
            // use take(1) to ensure we emit only once
            // but consume the latest event rather than event drop event when spam
            emitAll(overScrollEvents.take(1))
        }
}

internal fun RecyclerView.scrollBounds(): Flow<ScrollEvent> = callbackFlow {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val scrollState = when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> ScrollEvent.ScrollState.IDLE
                RecyclerView.SCROLL_STATE_DRAGGING -> ScrollEvent.ScrollState.DRAGGING
                RecyclerView.SCROLL_STATE_SETTLING -> ScrollEvent.ScrollState.SETTLING
                else -> ScrollEvent.ScrollState.IDLE
            }
            // Edge is null when both directions are blocked or both are open; otherwise it names
            // the one blocked direction.
            val topBound = when {
                !canScrollVertically(SCROLL_DIRECTION_UP) && !canScrollVertically(
                    SCROLL_DIRECTION_DOWN
                ) -> null
                !canScrollVertically(SCROLL_DIRECTION_UP) -> ScrollEvent.Direction.UP
                !canScrollVertically(SCROLL_DIRECTION_DOWN) -> ScrollEvent.Direction.DOWN
                else -> null
            }
            // trySend does not suspend inside the callback, and its failure is ignored, so the
            // event is dropped.
            trySend(
                ScrollEvent(
                    scrollState = scrollState,
                    edge = topBound
                )
            )
        }
    }
    addOnScrollListener(listener)

    // The flow stays open until the collector cancels, and then the listener is detached.
    awaitClose {
        removeOnScrollListener(listener)
    }
}

/**
 * Passed to canScrollVertically, which checks the negative direction for -1 and the positive
 * direction for 1.
 */
private const val SCROLL_DIRECTION_DOWN: Int = -1
private const val SCROLL_DIRECTION_UP: Int = 1
