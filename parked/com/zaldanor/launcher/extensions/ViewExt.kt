/*
 * Grows a view's touch area by a margin given in dp or as a dimension resource, converting both to
 * pixels first.
 */
package com.zaldanor.launcher.extensions

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View

/**
 * Uses the system display metrics, not a context's.
 */
fun dipToPixels(dipValue: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dipValue,
        Resources.getSystem().displayMetrics
    )
}

fun View.increaseHitArea(dp: Float) {
    val pixels = dipToPixels(dp).toInt()
    updateHitArea(pixels)
}

fun View.increaseHitArea(dimenRes: Int) {
    val pixels = resources.getDimensionPixelSize(dimenRes)
    updateHitArea(pixels)
}

// Enlarges the touch area by installing a TouchDelegate on the parent once it is laid out
private fun View.updateHitArea(pixels: Int) {
    val parent = parent as View
    // Posting waits for the parent's layout pass, so getHitRect reads real bounds; a later call
    // for another child replaces this delegate.
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        with(rect) {
            top -= pixels
            left -= pixels
            bottom += pixels
            right += pixels
        }
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}
