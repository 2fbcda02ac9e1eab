/*
 * Adds property-style visibility and show-with-new-text helpers to Snackbar.
 */
package com.zaldanor.launcher.extensions

import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Reading counts queued Snackbars as visible; true shows, false dismisses.
 */
var Snackbar.isVisible: Boolean
    get() = isShownOrQueued
    set(value) = if (value) show() else dismiss()

fun Snackbar.show(@StringRes resId: Int) {
    setText(resId)
    show()
}

fun Snackbar.show(message: String) {
    setText(message)
    show()
}
