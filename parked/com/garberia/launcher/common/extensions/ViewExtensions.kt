/*
 * Adds View helpers for dimming, disabling, margins, swipe gestures and alignment, and finds a
 * view's host activity, inflater and lifecycle owner. Disabling a view also dims it to half
 * opacity. The alignment property stores LEFT, CENTER and RIGHT as horizontal bias 0, 0.5 and 1 on
 * ConstraintLayout parameters, and reads them back with a small float tolerance.
 */
package com.garberia.launcher.common.extensions

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.garberia.launcher.common.gestures.SwipeGestureListener
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.GestureEvent
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

/**
 * The default argument dims, so a bare dim() sets alpha to 0.5 and dim(false) restores full
 * opacity.
 */
fun View.dim(shouldDim: Boolean = true) {
    this.alpha = if (shouldDim) 0.5f else 1f
}

/**
 * Bias is a float, so a direct equality test could miss, e.g. 0.500001 differs from 0.5 by
 * 0.000001, under 0.00001, so it still counts as equal.
 */
private fun Float.equalsWithPrecision(other: Float): Boolean =
    abs(this - other) < FLOAT_PRECISION

private const val ALIGNMENT_LEFT_CONSTRAINT_BIAS = 0.0f

private const val ALIGNMENT_CENTER_CONSTRAINT_BIAS = 0.5f

private const val ALIGNMENT_RIGHT_CONSTRAINT_BIAS = 1.0f

private const val FLOAT_PRECISION = 0.00001f

val View.activity: FragmentActivity?
    get() {
        // Unwraps ContextWrapper layers through baseContext until a FragmentActivity appears, and
        // yields null once a context that is not a wrapper is reached.
        var context = this.context
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * The !! throws if neither this view nor any ancestor has a lifecycle owner set.
 */
val View.viewTreeLifecycleOwner: LifecycleOwner
    get() = ViewTreeLifecycleOwner.get(this)!!

var View.isDisabled: Boolean
    get() = !isEnabled
    set(value) {
        // The setter inverts the value into isEnabled and also dims, while the getter reads
        // isEnabled alone.
        this.isEnabled = !value
        this.dim(value)
    }

/**
 * Replaces any touch listener already set on the view; events arrive through the listener's flow.
 */
fun View.swipeGestures(): Flow<GestureEvent> =
    SwipeGestureListener(context).let { listener ->
        this.setOnTouchListener(listener)
        listener.flow
    }

/**
 * Passing -1 leaves the margins untouched, and so does having layout params that are not
 * MarginLayoutParams.
 */
const val NO_DIMENSION_DEFAULT_VALUE = -1f
fun View.updateMargins(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams).also { params ->
        if (margin != NO_DIMENSION_DEFAULT_VALUE.toInt()) {
            params?.setMargins(margin, margin, margin, margin)
        }
    }
}

var View.constraintLayoutAlignment: Alignment
    get() {
        // Without ConstraintLayout params the bias counts as 0, so LEFT is reported.
        val bias: Float = (this.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias
            ?: ALIGNMENT_LEFT_CONSTRAINT_BIAS // left alignment is set by default
        // Bias values away from the three anchors, e.g. 0.3, also report LEFT.
        return when {
            bias.equalsWithPrecision(ALIGNMENT_LEFT_CONSTRAINT_BIAS) -> Alignment.LEFT
            bias.equalsWithPrecision(ALIGNMENT_CENTER_CONSTRAINT_BIAS) -> Alignment.CENTER
            bias.equalsWithPrecision(ALIGNMENT_RIGHT_CONSTRAINT_BIAS) -> Alignment.RIGHT
            else -> Alignment.LEFT
        }
    }
    set(value) {
        val newBias = when (value) {
            Alignment.LEFT -> ALIGNMENT_LEFT_CONSTRAINT_BIAS
            Alignment.CENTER -> ALIGNMENT_CENTER_CONSTRAINT_BIAS
            Alignment.RIGHT -> ALIGNMENT_RIGHT_CONSTRAINT_BIAS
        }
        // Throws ClassCastException when the params are not ConstraintLayout.LayoutParams;
        // assigning them back requests a new layout.
        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = newBias
        this.layoutParams = layoutParams
    }
