package com.garberia.launcher.settings.jalnezo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alerts.AlertDialogWithMessage
import app.intents.StringRes
import theme.AppTheme
import viewmodels.DigitalHealthUiState
import viewmodels.DigitalHealthViewModel
import settings.design.widgets.SettingsScreenContent
import settings.design.widgets.SettingsToggle
import settings.design.widgets.settingsItemText

class JalneZoSettingsActivity : JalneZoSettingsBase() {

    @Composable
    private fun JalneZoContent(
        viewModel: DigitalHealthViewModel,
    ) {
        // Collection pauses while the lifecycle is below STARTED, so state changes made in the
        // background show up on return.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val showOnboarding = uiState.showOnboarding
        // Both dismissing (tapping outside or back) and confirming count as acknowledgement, so
        // the dialog stays up only while uiState.showOnboarding is true.
        if (showOnboarding) {
            AlertDialogWithMessage(
                onDismissRequest = { viewModel.onboardingAcknowledged() },
                onConfirmation = { viewModel.onboardingAcknowledged() },
                dialogTitle = stringResource(StringRes.digital_health_onboarding_title),
                dialogText =  stringResource(StringRes.digital_health_onboarding_message),
                confirmText = stringResource(StringRes.digital_health_onboarding_confirm)
            )
        }

        // Back ends this activity with finish() instead of navigating within the composition.
        JalneZoScreen(
            uiState = uiState,
            onScreenUnlockCountingToggle = { viewModel.toggleScreenUnlockCounting(it) },
            onDeleteScreenUnlocks = { viewModel.deleteScreenUnlocksData() },
            onBack = { finish() },
        )
    }

    @Composable
    private fun JalneZoScreen(
        uiState: DigitalHealthUiState,
        onScreenUnlockCountingToggle: (Boolean) -> Unit,
        onDeleteScreenUnlocks: () -> Unit,
        onBack: () -> Unit = {}
    ) {
        // The items below are laid out in order under the screen title.
        SettingsScreenContent(
            title = stringResource(StringRes.digital_health_settings_title),
            onBack = onBack,
        ) {
            settingsItemText(
                title = stringResource(StringRes.digital_health_info_title),
                subtitle = stringResource(StringRes.digital_health_info_description),
                singleLineSubtitle = false,
            )

            // The title switches with the checked state, so the label always matches the switch;
            // the callback receives the new checked value.
            SettingsToggle(
                title = stringResource(if (uiState.screenUnlockCountingEnabled) StringRes.screen_unlock_counting_on else StringRes.screen_unlock_counting_off),
                checked = uiState.screenUnlockCountingEnabled,
                onCheckedChange = onScreenUnlockCountingToggle,
                showDivider = false,
                isEnabled = true,
            )

            settingsItemText(
                title = stringResource(StringRes.delete_screen_unlocks_data),
                isDestructive = true,
                isEnabled = uiState.screenUnlockCountingEnabled && !uiState.hasScreenUnlockData,
                onClick = onDeleteScreenUnlocks,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The view model is scoped to the store owner from the composition, so it outlives
                // recomposition and configuration changes; without an owner, checkNotNull throws
                // IllegalStateException with this message.
                val viewModel = viewModel<DigitalHealthViewModel>(
                    viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    }
                )
                JalneZoContent(viewModel = viewModel)
            }
        }
    }
}
