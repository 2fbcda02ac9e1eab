package com.garberia.launcher.extensions

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar

/**
 * Creates and returns a [Snackbar] within the context of the `root`
 * [View] of this [ViewBinding]. This call will find a suitable parent view for the Snackbar by
 * walking up the view tree trying to find a suitable anchor view of the given [View].
 *
 * @param message The text to display within the Snackbar
 * @param duration The amount of time to display the Snackbar.
 * One of [Snackbar.LENGTH_SHORT] or [Snackbar.LENGTH_LONG] or [Snackbar.LENGTH_INDEFINITE]
 * @return  A new [Snackbar] with a parent view found from the view's hierarchy
 */
fun ViewBinding.snackbar(message: String = "", duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    return root.snackbar(message, duration)
}

/**
 * Creates and returns a [Snackbar] within the context of the `root`
 * [View] of this [ViewBinding]. This call will find a suitable parent view for the Snackbar by
 * walking up the view tree trying to find a suitable anchor view of the given [View].
 *
 * @param messageRes The res id of the string resource to use as the Snackbar text.
 * @param duration The amount of time to display the Snackbar.
 * One of [Snackbar.LENGTH_SHORT] or [Snackbar.LENGTH_LONG] or [Snackbar.LENGTH_INDEFINITE]
 * @return  A new [Snackbar] with a parent view found from the view's hierarchy
 */
fun ViewBinding.snackbar(@StringRes messageRes: Int, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    return root.snackbar(messageRes, duration)
}

/**
 * Creates and shows a [Snackbar] within the context of the `root`
 * [View] of this [ViewBinding]. This call will find a suitable parent view for the Snackbar by
 * walking up the view tree trying to find a suitable anchor view of the given [View].
 *
 * @param message The text to display within the Snackbar
 * @param duration The amount of time to display the Snackbar.
 * One of [Snackbar.LENGTH_SHORT] or [Snackbar.LENGTH_LONG] or [Snackbar.LENGTH_INDEFINITE]
 */
fun ViewBinding.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG) {
    snackbar(message, duration).show()
}

/**
 * Creates and shows a [Snackbar] within the context of the `root`
 * [View] of this [ViewBinding]. This call will find a suitable parent view for the Snackbar by
 * walking up the view tree trying to find a suitable anchor view of the given [View].
 *
 * @param messageRes The res id of the string resource to use as the Snackbar text.
 * @param duration The amount of time to display the Snackbar.
 * One of [Snackbar.LENGTH_SHORT] or [Snackbar.LENGTH_LONG] or [Snackbar.LENGTH_INDEFINITE]
 */
fun ViewBinding.showSnackbar(@StringRes messageRes: Int, duration: Int = Snackbar.LENGTH_LONG) {
    snackbar(messageRes, duration).show()
}
