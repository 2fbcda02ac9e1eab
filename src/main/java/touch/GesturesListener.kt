/*
 * Feeds the touches of the views it listens to into a GestureDetector. The detector's double-tap
 * callback emits into a shared flow that callers read through gestures.
 */
package touch

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.garberia.launcher.values.GestureEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A touch listener that emits a [GestureEvent.DOUBLE_TAP] for each double tap on the views it is
 * set on.
 */
class GesturesListener @Inject constructor(
    @ApplicationContext context: Context,
) : View.OnTouchListener {

    /**
     * One buffered slot lets tryEmit succeed while a collector is busy; with no collectors, the
     * event is dropped.
     */
    private val events = MutableSharedFlow<GestureEvent>(extraBufferCapacity = 1)

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event makes onTouch return true, so the view keeps sending the rest of
        // the gesture.
        override fun onDown(e: MotionEvent) = true

        override fun onDoubleTap(e: MotionEvent): Boolean = events.tryEmit(GestureEvent.DOUBLE_TAP)
    })

    fun gestures(): Flow<GestureEvent> = events.asSharedFlow()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
