package com.zaldanor.launcher.views.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.zaldanor.launcher.R

class CheckboxSelector(context: Context, color: Int) : StateListDrawable() {
    init {
        val checked = ContextCompat.getDrawable(
            context,
            R.drawable.ic_check_circle_white,
        )
        val unchecked = ContextCompat.getDrawable(
            context,
            R.drawable.app_checkbox_not_checked_dark,
        ) as GradientDrawable

        checked?.setTint(color)
        // Stroke width is in raw pixels, not dp.
        unchecked.setStroke(2, color)

        // Pressed and checked states are added before the not-pressed state because the first
        // matching entry wins; otherwise an unpressed checked box would match the unchecked entry.
        addState(intArrayOf(android.R.attr.state_pressed), checked)
        addState(intArrayOf(android.R.attr.state_checked), checked)
        addState(intArrayOf(-android.R.attr.state_pressed), unchecked)
    }
}
