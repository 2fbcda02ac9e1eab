/*
 * Applies horizontal alignment and typefaces to text views. The values-module Alignment and Font
 * types are converted to the app's HorizontalAlignment and FontSource and then passed to the two
 * base setters.
 */
package app.util

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.render.support.FontCache
import app.settings.FontSource
import app.settings.FontWeight
import app.settings.HorizontalAlignment
import com.garberia.launcher.common.extensions.alignment
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.Font

fun TextView.setHorizontalAlignment(value: HorizontalAlignment) {
    // LEFT and RIGHT also centre the text vertically, and CENTER centres it on both axes. START
    // and END follow layout direction, so LEFT maps to the right edge in right-to-left layouts.
    this.gravity = when (value) {
        HorizontalAlignment.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
        HorizontalAlignment.CENTER -> Gravity.CENTER
        HorizontalAlignment.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
    }
}

fun TextView.setFont(
    font: FontSource,
    weight: FontWeight = FontWeight.NORMAL,
    italic: Boolean = false,
) {
    typeface = FontCache.getTypeface(context, font, weight, italic)
}

/**
 * The home widgets' alignment and font, which come as the values types, applied through the
 * setters above.
 */
fun TextView.applyAlignment(value: Alignment) =
    setHorizontalAlignment(HorizontalAlignment.fromIndex(value.value))

fun LinearLayout.applyAlignment(value: Alignment) {
    alignment = value
}

/**
 * Italic is never passed here, so fonts applied this way are always upright.
 */
fun TextView.applyFont(font: Font, weight: FontWeight = FontWeight.NORMAL) = setFont(font.toFontSource(), weight)

fun Font.toFontSource(): FontSource = when (this) {
    is Font.CustomFont -> FontSource.CustomFont(name, path)
    is Font.LocalFont -> FontSource.LocalFont(id, name)
    is Font.SystemFont -> FontSource.SystemFont(name)
}
