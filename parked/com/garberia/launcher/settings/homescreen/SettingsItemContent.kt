/*
 * Lays out one settings row, with a title subtitle on the left and the activity's two-button
 * display group on the right. The stored flags and callbacks pass straight through to that group.
 */
package com.garberia.launcher.settings.homescreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import widgets.SettingsItemSubtitle
import app.intents.StringRes

/**
 * Callback for rendering display setting content
 */
class SettingsItemContent(
    private val activity: SettingsHomeScreenActivity,
    private val showHints: Boolean,
    private val showIconLabels: Boolean,
    private val onStart: (Boolean) -> Unit,
    private val onEnd: (Boolean) -> Unit
) {
    @Composable
    fun content(scope: w.c_2) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // Weight 1f lets the title take all the width the button group leaves, which pushes
            // the buttons to the row's end.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier.weight(1f)
            ) {
                SettingsItemSubtitle(
                    text = androidx.compose.ui.res.stringResource(StringRes.displaySettingTitle)
                )
            }
            // showHints marks the left button selected and showIconLabels the right one, while
            // onStart and onEnd go through unchanged.
            activity.DisplayButtonGroup(
                onStart = onStart,
                onEnd = onEnd,
                leftSelected = showHints,
                rightSelected = showIconLabels
            )
        }
    }
}
