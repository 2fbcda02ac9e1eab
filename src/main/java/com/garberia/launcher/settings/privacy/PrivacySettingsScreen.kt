/*
 * Lays out the privacy settings as two text rows inside a titled settings screen. Each row's click
 * and the back action go to the caller's callbacks, so the screen keeps no state of its own.
 */
package com.garberia.launcher.settings.privacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R
import settings.design.widgets.SettingsScreen
import settings.design.widgets.settingsItemText

@Composable
internal fun PrivacySettingsScreen(
    uiModel: ClearRecentAppsViewModel.UiModel,
    onClearHistoryRequested: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onFinish: () -> Unit,
) {
    SettingsScreen(
        title = stringResource(R.string.privacy_settings_title),
        onBack = onFinish
    ) {
        settingsItemText(
            text = stringResource(R.string.clear_recent_apps_history),
            enabled = true,
            showBottomDivider = true,
            onClick = onClearHistoryRequested,
        )

        // Only the first row sets enabled and a bottom divider; this row uses the widget's
        // defaults for both.
        settingsItemText(
            text = stringResource(R.string.privacy_policy),
            onClick = onPrivacyPolicy,
        )
    }
}
