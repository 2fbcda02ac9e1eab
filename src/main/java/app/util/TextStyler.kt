package app.util

import android.view.Gravity
import android.widget.TextView
import app.render.support.FontCache
import app.settings.FontSource
import app.settings.FontWeight
import app.settings.HorizontalAlignment

fun TextView.setHorizontalAlignment(value: HorizontalAlignment) {
    this.gravity = when (value) {
        // START and END flip in right-to-left layouts. CENTER_VERTICAL matches the vertical
        // centring of Gravity.CENTER.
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
