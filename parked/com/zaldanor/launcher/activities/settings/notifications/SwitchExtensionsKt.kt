/*
 * Binds a Switch to a boolean and keeps its label in step with it. Also styles one or more
 * switches with the theme's text colour and a track and thumb drawable pair picked by whether the
 * dark theme is on.
 */
package com.zaldanor.launcher.activities.settings.notifications

import android.widget.Switch
import com.zaldanor.launcher.R
import com.zaldanor.launcher.managers.ThemeManager
import com.zaldanor.launcher.models.Theme

internal fun Switch.render(
    shouldCheck: Boolean,
    updateText: ((Switch) -> Unit)? = null,
    onClickListener: (isChecked: Boolean) -> Unit,
) {
    // The state is set before the listener is attached, so this initial value never reaches
    // onClickListener.
    isChecked = shouldCheck
    // With no updateText the safe call gives null and the elvis falls back to updateText(); a
    // supplied lambda returns Unit, so the default is skipped.
    updateText?.invoke(this) ?: this.updateText()
    setOnCheckedChangeListener { _, isChecked ->
        updateText?.invoke(this) ?: this.updateText()
        onClickListener(isChecked)
    }
}

internal fun Switch.updateText() {
    text = if (isChecked) textOn else textOff
}

internal fun withTrackAndThumbResources(block: (trackRes: Int, thumbRes: Int) -> Unit) {
    // Dark theme uses the plain drawables and light theme the black ones; block runs exactly once
    // either way.
    if (ThemeManager.isDarkTheme()) {
        block(R.drawable.switch_track_custom, R.drawable.switch_thumb_custom)
    } else {
        block(R.drawable.switch_track_custom_black, R.drawable.switch_thumb_custom_black)
    }
}

internal fun Switch.applyTheme(theme: Theme, trackRes: Int, thumbRes: Int) {
    setTextColor(theme.textColor)
    setTrackResource(trackRes)
    setThumbResource(thumbRes)
}

internal fun Theme.applySwitchTheme(vararg switches: Switch) =
    withTrackAndThumbResources { trackRes, thumbRes ->
        switches.forEach { switch -> switch.applyTheme(this, trackRes, thumbRes) }
    }
