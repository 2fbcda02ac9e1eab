/*
 * Helpers for a TextView's end compound drawable: show an accent border drawable tinted to the
 * text colour, or clear all compound drawables.
 */
package app.util3

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import com.garberia.launcher.R

fun TextView.setEndDrawable(@DrawableRes res: Int, padding: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
    compoundDrawablePadding = padding
}

fun TextView.clearDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

/**
 * With no colour given, the compound drawable tint uses the view's current text colour.
 */
fun TextView.setTextColorOrCurrent(@ColorInt color: Int? = null) {
    val colorStateList = ColorStateList.valueOf(color ?: this.currentTextColor)
    TextViewCompat.setCompoundDrawableTintList(this, colorStateList)
}

fun TextView.setDrawableVisible(visible: Boolean) {
    if (visible) {
        // The padding of 3 is in pixels, since compoundDrawablePadding takes pixels.
        setEndDrawable(R.drawable.item_border_bc_accent, 3)
        setTextColorOrCurrent()
    } else {
        clearDrawables()
    }
}
