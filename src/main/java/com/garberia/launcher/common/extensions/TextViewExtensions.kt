/*
 * Maps the Alignment values to and from TextView gravity, turns a Font into a FontSource whose
 * typeface comes from FontCache, and sets a leading icon with optional padding.
 */
package com.garberia.launcher.common.extensions

import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import app.render.support.FontCache
import app.settings.FontSource
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.Font
import app.settings.FontWeight

var TextView.alignment: Alignment
    get() = when (this.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
        Gravity.CENTER_HORIZONTAL -> Alignment.CENTER
        Gravity.START -> Alignment.LEFT
        Gravity.END -> Alignment.RIGHT
        else -> Alignment.LEFT
    }
    set(value) {
        // Every choice also centres the text vertically.
        this.gravity = when (value) {
            Alignment.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
            Alignment.CENTER -> Gravity.CENTER
            Alignment.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
        }
    }

fun TextView.setFont(
    font: Font,
    weight: FontWeight = FontWeight.NORMAL,
    italic: Boolean = false
) {
    // Each Font subtype maps to the matching FontSource, passing on its fields.
    val source = when (font) {
        is Font.CustomFont -> FontSource.CustomFont(font.name, font.path)
        is Font.LocalFont -> FontSource.LocalFont(font.id, font.name)
        is Font.SystemFont -> FontSource.SystemFont(font.name)
    }
    val typeface = FontCache.getTypeface(context, source, weight, italic)
    this.typeface = typeface
}

fun TextView.setStartIcon(@DrawableRes drawableRes: Int, @Px paddingPx: Int? = null) {
    // Puts the drawable on the left side; the zeros clear the top, right and bottom drawables.
    this.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    // With null padding, the existing drawable padding is kept.
    paddingPx?.let {
        this.compoundDrawablePadding = it
    }
}
