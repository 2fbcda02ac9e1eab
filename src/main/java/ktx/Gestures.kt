package ktx

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.prefs.AppPreferences
import com.garberia.launcher.values.Action
import com.garberia.launcher.values.Gesture
import com.garberia.launcher.values.NO_OP
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import kotlin.math.abs

/** The touch gestures a launcher page reports. */
enum class GestureEvent {
    SWIPE_DOWN,
    SWIPE_UP,
    DOUBLE_TAP,
    TWO_FINGER_SWIPE_DOWN,
    TWO_FINGER_SWIPE_UP
}

/**
 * The gestures made on this view while [isActive] says its page is shown: a fling down or up with
 * one or two fingers, and a double tap. Touches the view's children consume don't reach it.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.gestureEvents(isActive: () -> Boolean): Flow<GestureEvent> = callbackFlow {
    var twoFingers = false
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onDoubleTap(e: MotionEvent): Boolean = trySend(GestureEvent.DOUBLE_TAP).isSuccess

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityY) <= abs(velocityX)) return false
            val event = when {
                velocityY > 0 && twoFingers -> GestureEvent.TWO_FINGER_SWIPE_DOWN
                velocityY > 0 -> GestureEvent.SWIPE_DOWN
                twoFingers -> GestureEvent.TWO_FINGER_SWIPE_UP
                else -> GestureEvent.SWIPE_UP
            }
            return trySend(event).isSuccess
        }
    })
    setOnTouchListener { _, event ->
        if (!isActive()) return@setOnTouchListener false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) twoFingers = false
        if (event.pointerCount == 2) twoFingers = true
        detector.onTouchEvent(event)
    }
    awaitClose { setOnTouchListener(null) }
}

/**
 * Passes the first value and drops those that follow within [windowMs] of it.
 */
fun <T> Flow<T>.throttleFirst(windowMs: Long = 500L): Flow<T> = flow {
    var windowStart = 0L
    collect { value ->
        val now = SystemClock.elapsedRealtime()
        if (windowStart == 0L || now - windowStart >= windowMs) {
            windowStart = now
            emit(value)
        }
    }
}

fun <T> Result<T>.logOnFailure(): Result<T> = onFailure { Timber.e(it) }

/**
 * The gesture setting stored for [event]. No setting holds a two-finger action, so those do
 * nothing.
 */
fun AppPreferences.gestureFor(event: GestureEvent): Gesture = when (event) {
    GestureEvent.SWIPE_DOWN -> Gesture.SwipeDown(Action(swipeDownGestureBehavior))
    GestureEvent.SWIPE_UP -> Gesture.SwipeUp(Action(swipeUpGestureBehavior))
    GestureEvent.DOUBLE_TAP -> Gesture.DoubleTap(Action(doubleTapGestureBehavior))
    GestureEvent.TWO_FINGER_SWIPE_DOWN -> Gesture.SwipeDown(Action(NO_OP))
    GestureEvent.TWO_FINGER_SWIPE_UP -> Gesture.SwipeUp(Action(NO_OP))
}
