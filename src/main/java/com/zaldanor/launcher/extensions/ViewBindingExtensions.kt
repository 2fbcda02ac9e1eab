/*
 * Builds and shows long-duration Snackbars anchored on a binding's root view, from a string
 * resource or literal text.
 */
package com.zaldanor.launcher.extensions

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar

fun ViewBinding.showSnackbar(@StringRes messageRes: Int, duration: Int = Snackbar.LENGTH_LONG) {
    snackbar(messageRes, duration).show()
}

fun ViewBinding.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG) {
    snackbar(message, duration).show()
}

/**
 * Returns the Snackbar unshown so callers can add actions or change text before showing it.
 */
fun ViewBinding.snackbar(@StringRes messageRes: Int, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    return root.snackbar(messageRes, duration)
}

fun ViewBinding.snackbar(message: String = "", duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    return root.snackbar(message, duration)
}
