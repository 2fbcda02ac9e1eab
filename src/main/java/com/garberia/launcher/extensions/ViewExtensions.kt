/*
 * Extension helpers for views: a click Flow, touch-area enlargement through the parent's
 * TouchDelegate, ConstraintLayout bias and margin edits that reassign layoutParams so the change
 * takes effect, string resource lookups, and Snackbar creation where the caller must still call
 * show().
 */
package com.garberia.launcher.extensions

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldanor.launcher.util.dp
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Each collection replaces any existing click listener and emits Unit per click; trySend never
 * suspends, so clicks beyond the channel buffer are dropped.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener {
        if (!this.isClosedForSend) this.trySend(Unit)
    }
    awaitClose {
        // Removal is posted to the main looper because cancellation may run on the collector's
        // thread.
        Handler(Looper.getMainLooper()).post {
            setOnClickListener(null)
        }
    }
}

fun View.increaseHitArea(dimenRes: Int) = updateHitArea(resources.getDimensionPixelSize(dimenRes))

fun View.increaseHitArea(value: Float) = updateHitArea(value.dp)

/**
 * The parent must be a View or the cast throws, and the rect is read inside a post so it reflects
 * finished layout; with pixels 8, a hit rect of (10,10,50,50) becomes (2,2,58,58).
 */
private fun View.updateHitArea(pixels: Int) {
    val parent = parent as View
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        rect.top -= pixels    // increase top hit area
        rect.left -= pixels   // increase left hit area
        rect.bottom += pixels // increase bottom hit area
        rect.right += pixels  // increase right hit area
        // A parent holds one TouchDelegate, so enlarging a second child of the same parent
        // replaces the first.
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

var View.horizontalBias: Float
    get() = (layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias ?: 0f
    set(value) {
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            horizontalBias = value
            layoutParams = this
        }
    }

fun View.setMargins(margin: Int) = setMargins(margin, margin, margin, margin)

/**
 * A null argument keeps the current margin, so setMargins(top = 16) changes only the top; views
 * without MarginLayoutParams are left untouched.
 */
fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        setMargins(
            left ?: leftMargin,
            top ?: topMargin,
            right ?: rightMargin,
            bottom ?: bottomMargin,
        )
        layoutParams = this
    }
}

fun View.getString(@StringRes res: Int) = resources.getString(res)

fun View.getString(@StringRes res: Int, vararg formatArgs: Any?) = resources.getString(res, *formatArgs)

fun View.snackbar(@StringRes messageRes: Int, duration: Int = Snackbar.LENGTH_LONG) : Snackbar {
    return Snackbar.make(this, messageRes, duration)
}

fun View.snackbar(message: String, duration: Int = Snackbar.LENGTH_LONG) : Snackbar {
    return Snackbar.make(this, message, duration)
}
