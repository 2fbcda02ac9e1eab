/*
 * Two helpers for framework Switch widgets: apply tints each switch from the theme's text colour,
 * and bind sets the checked state and then reattaches the change callback.
 */
package widgets

import android.content.res.ColorStateList
import android.widget.Switch
import model.Theme

/**
 * Themes the settings switches and binds their checked state without firing the listener.
 */
object SwitchBinder {

    fun apply(theme: Theme, vararg switches: Switch) {
        switches.forEach { switch ->
            switch.setTextColor(theme.textColor)
            switch.thumbTintList = ColorStateList.valueOf(theme.textColor)
            // An alpha of 128 out of 255 draws the track at about half opacity.
            switch.trackTintList = ColorStateList.valueOf(theme.textColor).withAlpha(128)
        }
    }

    fun bind(switch: Switch, checked: Boolean, onChanged: (Boolean) -> Unit) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked -> onChanged(isChecked) }
    }

}
