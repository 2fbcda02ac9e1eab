/*
 * Shows an info bottom sheet whose title, subtitle and body all come from string resources.
 */
package com.garberia.launcher.settings.homescreen

import androidx.compose.runtime.Composable
import app.intents.StringRes
import ui.pushdownmodal.InfoModalBottomSheet
import androidx.compose.ui.res.stringResource

/**
 * Composable for settings home screen bottom sheet content
 */
class SettingsScreenContent(
    private val onDismiss: () -> Unit
) {
    @Composable
    fun content() {
        // Dismissing the sheet and pressing okay run the same onDismiss callback, so the caller
        // cannot tell the two actions apart.
        InfoModalBottomSheet(
            title = stringResource(StringRes.infoModalTitle),
            subtitle = stringResource(StringRes.infoModalSubtitle),
            body = stringResource(StringRes.infoModalBody),
            onDismiss = onDismiss,
            onOkay = onDismiss
        )
    }
}
