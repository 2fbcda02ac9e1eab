/*
 * Shows the privacy policy screen with analytics and crash-reporting toggles, built in Compose
 * from onCreate inside the app theme. State comes from the view model's UI-state flow, collected
 * with lifecycle awareness. The toggles call back into the view model, the policy link goes
 * through the injected navigator to a website destination, and back finishes the activity.
 */
package com.garberia.launcher.settings.privacy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.settings.SettingsDestination
import javax.inject.Inject
import navigation.NavigationHandler
import settings.privacy.PrivacyPolicyScreen
import policy.PrivacyPolicyState
import settings.privacy.PrivacyPolicyViewModel
import app.design.theme.AppTheme

class PrivacyPolicyActivity: PrivacyPolicySettingsBase() {

    /**
     * Declared lateinit, so it must be injected before a click handler reads it; reading it
     * earlier throws.
     */
    @Inject
    lateinit var navigator: NavigationHandler

    @Composable
    private fun PrivacyPolicyContent(viewModel: PrivacyPolicyViewModel) {
        // Both flags read as false until the flow emits its first value, so the toggles start off.
        val state by viewModel.getUiState().collectAsStateWithLifecycle(initialValue = PrivacyPolicyState(false, false))

        PrivacyPolicyScreen(
            analyticsEnabled = state.analyticsEnabled,
            onAnalyticsToggle = viewModel::setAnalyticsEnabled,
            crashReportingEnabled = state.crashReportingEnabled,
            onCrashReportingToggle = viewModel::setCrashReportingEnabled,
            onPrivacyClick = { navigator.navigate(SettingsDestination.WebsiteDestination(viewModel.getPrivacyPolicyUrl())) },
            onBack = { finish() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                PrivacyPolicyContent(viewModel = viewModel())
            }
        }
    }
}
