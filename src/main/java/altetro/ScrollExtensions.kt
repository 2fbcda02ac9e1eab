/*
 * Turns RecyclerView scroll callbacks into flows and restarts over-scroll collection on each drag.
 */
package altetro

import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.common.widgets.OverScroll
import app.settings.ScrollEvent
import com.garberia.launcher.common.widgets.OverScrollLinearLayoutManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

fun RecyclerView.dragScrollFlow(): Flow<OverScroll> {
// Without an OverScrollLinearLayoutManager the source is a single NONE, which drop(1) discards, so
// nothing is emitted.
val layoutManager = layoutManager as? OverScrollLinearLayoutManager
return (layoutManager?.overScrollFlow ?: flowOf(OverScroll.NONE)).let { overScrollFlow ->
    flow<ScrollEvent> {
        scrollEvents().collect(DraggingCollector(downstream = this))
    }.transformLatest {
        emitAll(overScrollFlow.drop(1))
    }
}}

fun RecyclerView.scrollEvents(): Flow<ScrollEvent> = callbackFlow {
val onScrollListener: RecyclerView.OnScrollListener = ScrollStateListener(producer = this, view = this@scrollEvents)
addOnScrollListener(onScrollListener)
// The listener stays registered until the flow's collector is cancelled or completes.
awaitClose(block = ScrollListenerRemover(view = this@scrollEvents, listener = onScrollListener))
}
