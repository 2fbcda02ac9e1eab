/*
 * Sets the window's status bar color and, from that color's weighted RGB brightness, decides
 * whether it counts as dark, clearing the light-status-bar flag for dark colors and setting it for
 * light ones.
 */
package com.zaldanor.launcher.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View

fun Activity.setLightStatusBar(reset: Boolean = false) {
    val flags = window.decorView.systemUiVisibility
    val lightStatusBar = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility =
        if (reset) flags and lightStatusBar.inv() else flags or lightStatusBar
}

fun Activity.isDark(color: Int): Boolean {
    window.statusBarColor = color

    val threshold = 0.4
    // Perceived brightness from weighted RGB channels
    val lightness =
        Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114

    // Example: white gives 0, not dark; black gives 1, dark; the 0.4 cutoff makes any brightness
    // at or below 153 dark.
    val transparency = 1 - lightness / 255
    return transparency >= threshold
}

fun Activity.changeStatusBarColor(color: Int) {
    window.statusBarColor = color
    if (isDark(color)) {
        setLightStatusBar(true)
    } else {
        setLightStatusBar(false)
    }
}
