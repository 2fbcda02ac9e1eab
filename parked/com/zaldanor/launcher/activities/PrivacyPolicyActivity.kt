/*
 * Shows privacy switches for analytics and crash reporting: the activity sets a themed Compose
 * tree whose content collects the view model's state and passes its toggle methods and navigation
 * callbacks to the screen.
 */
package com.zaldanor.launcher.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import destinations.Destination
import navigation.Navigator
import privacy.PrivacyPolicyScreen
import privacy.PrivacyPolicyState
import theme.LauncherTheme
import viewmodels.PrivacyPolicyViewModel
import javax.inject.Inject

class PrivacyPolicyActivity : BaseActivity() {

    /**
     * Must be injected before the home-app entry is clicked, since reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LauncherTheme {
                PrivacyPolicyContent(viewModel<PrivacyPolicyViewModel>())
            }
        }
    }

    @Composable
    private fun PrivacyPolicyContent(
        viewModel: PrivacyPolicyViewModel
    ) {
        // Both switches show off until the view model's flow emits its first value.
        val privacyPolicyState by viewModel.state.collectAsStateWithLifecycle(
            PrivacyPolicyState(false, false)
        )

        PrivacyPolicyScreen(
            allowAnalyticsActive = privacyPolicyState.allowAnalytics,
            onToggleAnalytics = viewModel::toggleAnalytics,
            allowCrashlyticsActive = privacyPolicyState.allowCrashes,
            onToggleCrashlytics = viewModel::toggleCrashlytics,
            onHomeAppClick = { navigator.launchActivity(Destination.AppInfo(viewModel.packageName)) },
            onBackClick = { finish() },
        )
    }
}
