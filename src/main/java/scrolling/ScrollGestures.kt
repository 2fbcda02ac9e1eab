/*
 * Turns vertical drags on a RecyclerView into gesture events through an item touch listener that
 * watches without intercepting. Events go into a callback flow that lives as long as its
 * collector.
 */
package scrolling

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ktx.GestureEvent

/**
 * A drag past the list's top reports a swipe down, and past its bottom a swipe up; the list's own
 * scrolling is left as it is.
 */
fun RecyclerView.scrollGestures(): Flow<GestureEvent> = callbackFlow {
    // Four times the system slop: for example, a slop of 8 px needs more than 32 px of travel.
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 4
    val listener = object : RecyclerView.SimpleOnItemTouchListener() {
        private var startY = 0f
        private var atTop = false
        private var atBottom = false

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startY = e.y
                    // Edge state is taken at touch-down, so a list that reaches its top during the
                    // drag does not count as at top.
                    atTop = !rv.canScrollVertically(-1)
                    atBottom = !rv.canScrollVertically(1)
                }
                MotionEvent.ACTION_UP -> {
                    // A positive dy means the finger moved down the screen, a negative one up.
                    val dy = e.y - startY
                    if (dy > touchSlop && atTop) trySend(GestureEvent.SWIPE_DOWN)
                    if (-dy > touchSlop && atBottom) trySend(GestureEvent.SWIPE_UP)
                }
            }
            return false
        }
    }
    addOnItemTouchListener(listener)
    // When the collector is cancelled, the listener is removed.
    awaitClose { removeOnItemTouchListener(listener) }
}
