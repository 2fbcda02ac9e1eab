/*
 * Hosts the privacy settings screen and turns the clear-recent-apps view model's one-shot events
 * into UI: a confirmation dialog for a clear-history request, and a toast when there is nothing to
 * clear. The composable collects the view model's state and shows the dialog while that event is
 * set. It shows the toast from an effect, which then dismisses the event. The toast is kept in
 * remembered state, so a newer toast replaces the old one and any pending one is cancelled when
 * the screen leaves composition.
 */
package com.garberia.launcher.settings.privacy

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.settings.SettingsDestination
import app.alerts.AlertDialogWithMessage
import javax.inject.Inject
import navigation.NavigationHandler
import resources.R
import app.design.theme.AppTheme
import app.util3.makeToast

class PrivacySettingsActivity: PrivacySettingsBase() {

    @Inject
    lateinit var navigator: NavigationHandler

    @Composable
    private fun PrivacySettingsContent(
        viewModel: ClearRecentAppsViewModel,
    ) {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        var toast by remember { mutableStateOf<Toast?>(null) }

        // Cancels any visible toast when the screen leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                toast?.cancel()
                toast = null
            }
        }

        val event = state.event
        // The dialog is drawn on every recomposition while this event stays in state. Both dismiss
        // and confirm call the view model.
        if (event is ClearRecentAppsViewModel.UiEvent.ClearRecentAppsHistoryEvent) {
            AlertDialogWithMessage(
                onDismiss = viewModel::dismissEvent,
                onConfirm = viewModel::clearHistory,
                title = stringResource(R.string.clear_recent_apps_history_title),
                message = stringResource(R.string.clear_recent_apps_history_message),
                dismissButtonLabel = stringResource(R.string.clear_recent_apps_history_dismiss),
                confirmButtonLabel = stringResource(R.string.clear_recent_apps_history_confirm),
            )
        }

        // The effect is keyed on the event, so it reruns only when the event value changes; an
        // equal event arriving again does not restart it.
        LaunchedEffect(state.event) {
            if (state.event is ClearRecentAppsViewModel.UiEvent.NoHistoryToClearEvent) {
                toast?.cancel()
                toast = this@PrivacySettingsActivity.makeToast(R.string.no_recent_apps_history)
                // Dismissing after the toast is shown stops a later recomposition or key change
                // from showing the toast a second time.
                viewModel.dismissEvent()
            }
        }

        PrivacySettingsScreen(
            uiModel = state,
            onClearHistoryRequested = viewModel::onClearHistoryRequested,
            onPrivacyPolicy = { navigator.navigate(SettingsDestination.PrivacyPolicyDestination) },
            onFinish = ::finish,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                PrivacySettingsContent(viewModel = viewModel())
            }
        }
    }
}
