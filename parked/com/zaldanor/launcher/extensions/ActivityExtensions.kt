/*
 * Sets the activity's status bar color and adjusts the light-status-bar flag so the icons stay
 * readable. changeStatusBarColor asks isDark about the color, which also sets the bar color, and
 * passes the answer to setLightStatusBar as its reset argument.
 */
package com.zaldanor.launcher.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View

fun Activity.changeStatusBarColor(color: Int) {
    window.statusBarColor = color
    setLightStatusBar(isDark(color))
}

fun Activity.isDark(color: Int): Boolean {
    window.statusBarColor = color
    val darkness =
        1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
            color
        )) / 255
    // Darkness is one minus weighted luminance, so white gives 0 and black gives 1. At 0.4 or more
    // the color counts as dark and the light-icon flag is cleared.
    return darkness >= 0.4
}

fun Activity.setLightStatusBar(reset: Boolean = false) {
    val decorView = window.decorView
    var flags = decorView.systemUiVisibility
    if (!reset) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    else flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    decorView.systemUiVisibility = flags
}
