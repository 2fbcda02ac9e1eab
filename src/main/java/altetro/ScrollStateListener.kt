/*
 * Converts RecyclerView scroll-state changes into ScrollEvent values and sends them into a
 * callback flow's producer.
 */
package altetro

import androidx.recyclerview.widget.RecyclerView
import app.settings.ScrollEvent
import kotlinx.coroutines.channels.ProducerScope

internal class ScrollStateListener(
val producer: ProducerScope<ScrollEvent>,
val view: RecyclerView
) : RecyclerView.OnScrollListener() {
override fun onScrollStateChanged(
recyclerView: RecyclerView,
newState: Int
) { super.onScrollStateChanged(recyclerView, newState)
    // Any state outside the three known constants is reported as IDLE.
    val state = when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> ScrollEvent.ScrollState.IDLE
                RecyclerView.SCROLL_STATE_DRAGGING -> ScrollEvent.ScrollState.DRAGGING
                RecyclerView.SCROLL_STATE_SETTLING -> ScrollEvent.ScrollState.SETTLING
              else -> null
            }?: ScrollEvent.ScrollState.IDLE
    // No direction when the list cannot scroll either way.
    val direction = if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
        // When the list cannot scroll further down it sits at its bottom and reports UP; at the
        // top it reports DOWN; in between it reports no direction.
        if (!view.canScrollVertically(1)) ScrollEvent.ScrollDirection.UP
        else if (!view.canScrollVertically(-1)) ScrollEvent.ScrollDirection.DOWN
        else null
    } else null
    // trySend does not suspend, and a failed send is ignored, so the event is dropped.
    producer.trySend(ScrollEvent(scrollState = state, direction = direction)) }
}
