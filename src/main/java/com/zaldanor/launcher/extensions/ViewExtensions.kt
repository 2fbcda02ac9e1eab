package com.zaldanor.launcher.extensions

import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Replaces any existing click listener on this view; only one collector at a time gets clicks.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener {
        // Clicks that arrive while the collector is busy may be dropped rather than suspending the
        // UI thread.
        if (!isClosedForSend) { trySend(Unit) }
    }
    awaitClose {
        // remove the click listener from the view on the main thread
        Handler(Looper.getMainLooper()).post { setOnClickListener(null) }
    }
}

fun dipToPixels(dipValue: Float): Float {
    // Uses system display metrics, so the value ignores any app-level density override.
    val metrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
}

fun View.increaseHitArea(dp: Float) {
    updateHitArea(this, dipToPixels(dp).toInt())
}

fun View.increaseHitArea(@DimenRes dimenRes: Int) {
    updateHitArea(this, resources.getDimensionPixelSize(dimenRes))
}

fun View.snackbar(@StringRes messageRes: Int, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    return Snackbar.make(this, messageRes, duration)
}

fun View.snackbar(message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    return Snackbar.make(this, message, duration)
}

/**
 * Requires the view to have a View parent; otherwise the cast throws. The parent holds one
 * TouchDelegate, so a later call on a sibling replaces this one.
 */
private fun updateHitArea(view: View, drawablePaddingInPixel: Int) {
    // The parent view receives the touches and delegates those
    // inside the enlarged area to the target view.
    (view.parent as View).apply {
        // Posted so the hit rect is read after layout; before layout it would be empty. Example: a
        // 48px view with 12px padding gets a 72px square area.
        post {
            // A rectangle will represent the hit area for the view.
            val hit = Rect()

            // increased the touch area for top,bottom,left and right with
            // value of the padding.
            view.getHitRect(hit)
            hit.top -= drawablePaddingInPixel
            hit.left -= drawablePaddingInPixel
            hit.bottom += drawablePaddingInPixel
            hit.right += drawablePaddingInPixel

            // the TouchDelegate takes two parameters
            // 1. A Rect representing the clickable zone
            // 2. The  child view that should receive the touch event.
            TouchDelegate(hit, view).apply {
                setTouchDelegate(this)
            }
        }
    }
}
