/*
 * Shows or hides a globe icon at the end of a TextView to mark web shortcuts.
 */
package com.zaldanor.launcher.extensions

import android.content.res.ColorStateList
import android.widget.TextView

import com.zaldanor.launcher.R

fun TextView.appendShortcutIcon(paddingPx: Int = 3) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_globe_black, 0)
    // The tint copies the text colour at call time, so the icon matches the label.
    compoundDrawableTintList = ColorStateList.valueOf(currentTextColor)
    compoundDrawablePadding = paddingPx
}

fun TextView.clearCompoundDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.setOrClearShortcutIcon(isWebShortcut: Boolean) {
    if (isWebShortcut) {
        appendShortcutIcon()
    } else {
        clearCompoundDrawables()
    }
}
