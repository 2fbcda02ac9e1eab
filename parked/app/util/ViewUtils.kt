package app.util

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.gesture.GestureTouchListener
import app.settings.HorizontalAlignment

/**
 * Generic `View` helpers.
 */

/** Attach a triple-tap gesture listener to this view's touches and return its state. */
fun View.enableTripleTap(isTripleTapEnabled: () -> Boolean) =
    GestureTouchListener(context)
        .apply { setDoubleTapCondition(isTripleTapEnabled) }
        .also { setOnTouchListener(it) }
        .state

/**
 * 50% alpha also dims every child view.
 */
fun View.setDimmed(dimmed: Boolean) {
    alpha = if (dimmed) 0.5f else 1f
}

fun View.findFragmentActivity(): FragmentActivity? {
    var current: Context = context
    // Unwraps theme and other wrappers. The walk stops at the first context that is not a wrapper,
    // and null is returned if no FragmentActivity was found.
    while (current is ContextWrapper) {
        if (current is FragmentActivity) {
            return current
        }
        // Next Context in the Context Chain
        current = current.baseContext
    }
    return null
}

/**
 * Inflater bound to this view's context.
 */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * The view's ViewTree lifecycle owner.
 */
val View.lifecycle: LifecycleOwner
    get() = findViewTreeLifecycleOwner()!!


/**
 * The parent must be a ConstraintLayout, or the cast throws. A bias of 0.5 centres the view
 * between its horizontal constraints.
 */
fun View.setHorizontalBias(value: HorizontalAlignment) {
    val bias = when(value) {
        HorizontalAlignment.LEFT -> 0.0f
        HorizontalAlignment.CENTER -> 0.5f
        HorizontalAlignment.RIGHT -> 1f
    }
    val layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams)
    layoutParams.horizontalBias = bias
    // Assigning the params back requests a new layout, so the bias takes effect.
    setLayoutParams(layoutParams)
}
