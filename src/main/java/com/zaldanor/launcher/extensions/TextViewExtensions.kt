/*
 * Toggles a globe icon after a TextView's text, tinted to match the text colour.
 */
package com.zaldanor.launcher.extensions

import android.content.res.ColorStateList
import android.widget.TextView
import com.zaldanor.launcher.R

fun TextView.appendShortcutIcon(paddingPx: Int = 3) {
    // The third slot is the right-hand drawable.
    setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        R.drawable.ic_globe_black,
        0
    )
    // The tint is taken once, so later text colour changes won't recolour the icon.
    compoundDrawableTintList = ColorStateList.valueOf(currentTextColor)
    compoundDrawablePadding = paddingPx
}

fun TextView.clearCompoundDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.setOrClearShortcutIcon(isWebShortcut: Boolean) {
    if (isWebShortcut) appendShortcutIcon() else clearCompoundDrawables()
}
