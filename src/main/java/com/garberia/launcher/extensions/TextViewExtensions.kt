package com.garberia.launcher.extensions

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.widget.TextViewCompat
import com.elrenex.launcher.R

fun TextView.clearCompoundDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.appendEndIcon(@DrawableRes drawableRes: Int, @Px paddingPx: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
    compoundDrawablePadding = paddingPx
}

/**
 * Padding in raw pixels, not dp, so it looks smaller on dense screens.
 */
private const val DEFAULT_LEGACY_WEB_SHORTCUT_PADDING_PX = 3

/**
 * Adds a drawable to the end of the text of this [TextView] if [isWebShortcut] is `true`.
 * Clears the compound drawables of this [TextView] if [isWebShortcut] is `false`.
 */
fun TextView.setOrClearShortcutIcon(isWebShortcut: Boolean) {
    if (isWebShortcut) {
        appendEndIcon(
            R.drawable.ic_globe_black,
            DEFAULT_LEGACY_WEB_SHORTCUT_PADDING_PX,
        )
        // The globe is tinted with the text's current color so it matches the label. A later text
        // color change does not retint it.
        TextViewCompat.setCompoundDrawableTintList(
            this,
            ColorStateList.valueOf(
                currentTextColor,
            ),
        )
    } else {
        // Clears all four sides, not only the end icon.
        clearCompoundDrawables()
    }
}
