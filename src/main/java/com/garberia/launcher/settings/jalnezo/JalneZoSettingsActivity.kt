/*
 * Shows a settings screen with an info entry, a switch for screen unlock counting and an item that
 * deletes the stored unlock data. onCreate themes the Compose content and gets a
 * SettingsJalneZoViewModel scoped to the current ViewModelStoreOwner. JalneZoContent collects the
 * view model's state and passes plain values and callbacks to JalneZoScreen, so the screen holds
 * no state of its own. A one-time dialog is drawn over the screen while the state's showFirstView
 * flag is set.
 */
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
import com.zaldanor.launcher.R.string as StringRes
import app.design.theme.AppTheme
import settings.design.widgets.SettingsScreen
import settings.design.widgets.SwitchSettingsItem
import settings.design.widgets.settingsItemText

class JalneZoSettingsActivity : JalneZoSettingsBase() {

    @Composable
    private fun JalneZoContent(
        viewModel: SettingsJalneZoViewModel,
    ) {
        // UiModel() is shown until the flow first emits, and collection pauses while the lifecycle
        // is below STARTED.
        val uiState by viewModel.getViewState().collectAsStateWithLifecycle(UiModel())
        val showOnboarding = uiState.showFirstView
        // Both buttons call onboardingAcknowledged, and the dialog closes only when a new state
        // arrives with showFirstView false.
        if (showOnboarding) {
            AlertDialogWithMessage(
                onDismiss = { viewModel.onboardingAcknowledged() },
                onConfirm = { viewModel.onboardingAcknowledged() },
                title = stringResource(StringRes.digital_health_onboarding_title),
                message =  stringResource(StringRes.digital_health_onboarding_message),
                confirmButtonLabel = stringResource(StringRes.digital_health_onboarding_confirm)
            )
        }

        // Back closes the whole activity through finish().
        JalneZoScreen(
            uiState = uiState,
            onScreenUnlockCountingToggle = { viewModel.toggleScreenUnlockCounting(it) },
            onDeleteScreenUnlocks = { viewModel.deleteScreenUnlocksData() },
            onBack = { finish() },
        )
    }

    @Composable
    private fun JalneZoScreen(
        uiState: UiModel,
        onScreenUnlockCountingToggle: (Boolean) -> Unit,
        onDeleteScreenUnlocks: () -> Unit,
        onBack: () -> Unit = {}
    ) {
        SettingsScreen(
            title = stringResource(StringRes.digital_health_settings_title),
            onBack = onBack,
        ) {
            settingsItemText(
                text = stringResource(StringRes.digital_health_info_title),
                subtitle = stringResource(StringRes.digital_health_info_description),
            )

            // The switch keeps no local state: the new value goes to the view model, and the
            // switch flips only when canCollectUnlocksData changes in the state.
            SwitchSettingsItem(
                text = stringResource(if (uiState.canCollectUnlocksData) StringRes.screen_unlock_counting_on else StringRes.screen_unlock_counting_off),
                checked = uiState.canCollectUnlocksData,
                onCheckedChange = onScreenUnlockCountingToggle,
                enabled = true,
            )

            // Deleting needs counting on and some data, so counting on with hasNoUnlocksData true
            // leaves this item disabled.
            settingsItemText(
                text = stringResource(StringRes.delete_screen_unlocks_data),
                enabled = uiState.canCollectUnlocksData && !uiState.hasNoUnlocksData,
                onClick = onDeleteScreenUnlocks,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // checkNotNull throws IllegalStateException with this message if no owner is
                // provided.
                val viewModel = viewModel<SettingsJalneZoViewModel>(
                    viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    }
                )
                JalneZoContent(viewModel = viewModel)
            }
        }
    }
}
