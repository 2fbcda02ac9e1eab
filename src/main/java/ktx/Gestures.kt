package ktx

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.prefs.AppPreferences
import app.settings.GestureAction
import com.garberia.launcher.values.Action
import com.garberia.launcher.values.NO_OP
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import kotlin.math.abs

/** The touch gestures a launcher page reports. */
enum class GestureEvent {
    SWIPE_DOWN,
    SWIPE_UP,
    DOUBLE_TAP,
    TWO_FINGER_SWIPE_DOWN,
    TWO_FINGER_SWIPE_UP,
    TRIPLE_TAP
}

/**
 * The gestures made on this view while [isActive] says its page is shown: a fling down or up with
 * one or two fingers, a double tap and, while [isTripleTapArmed], a triple tap (a double tap then
 * waits for a third tap before it is reported). Touches the view's children consume don't reach it.
 * The view's touch listener is set once, here, and every collection of the stream shares it.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.gestureEvents(isTripleTapArmed: () -> Boolean = { false }, isActive: () -> Boolean): Flow<GestureEvent> {
    val events = MutableSharedFlow<GestureEvent>(extraBufferCapacity = 8)
    var twoFingers = false
    var doubleTapPending = false
    val doubleTap = Runnable { doubleTapPending = false; events.tryEmit(GestureEvent.DOUBLE_TAP) }
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            if (doubleTapPending) {
                doubleTapPending = false
                removeCallbacks(doubleTap)
                events.tryEmit(GestureEvent.TRIPLE_TAP)
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean = isTripleTapArmed() || events.tryEmit(GestureEvent.DOUBLE_TAP)

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_UP && isTripleTapArmed()) {
                doubleTapPending = true
                postDelayed(doubleTap, ViewConfiguration.getDoubleTapTimeout().toLong())
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityY) <= abs(velocityX)) return false
            val event = when {
                velocityY > 0 && twoFingers -> GestureEvent.TWO_FINGER_SWIPE_DOWN
                velocityY > 0 -> GestureEvent.SWIPE_DOWN
                twoFingers -> GestureEvent.TWO_FINGER_SWIPE_UP
                else -> GestureEvent.SWIPE_UP
            }
            return events.tryEmit(event)
        }
    })
    setOnTouchListener { _, event ->
        if (!isActive()) return@setOnTouchListener false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) twoFingers = false
        if (event.pointerCount == 2) twoFingers = true
        detector.onTouchEvent(event)
    }
    return events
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
fun AppPreferences.gestureFor(event: GestureEvent): GestureAction = when (event) {
    GestureEvent.SWIPE_DOWN -> GestureAction.SwipeDown(Action(swipeDownGestureBehavior))
    GestureEvent.SWIPE_UP -> GestureAction.SwipeUp(Action(swipeUpGestureBehavior))
    GestureEvent.DOUBLE_TAP -> GestureAction.DoubleTap(Action(doubleTapGestureBehavior))
    GestureEvent.TWO_FINGER_SWIPE_DOWN -> GestureAction.SwipeDown(Action(NO_OP))
    GestureEvent.TWO_FINGER_SWIPE_UP -> GestureAction.SwipeUp(Action(NO_OP))
    GestureEvent.TRIPLE_TAP -> GestureAction.TripleTap(Action(tripleTapGestureBehavior))
}
