/*
 * Gets the settings view model from the current ViewModelStoreOwner and hands it to the activity's
 * settings screen content.
 */
package com.garberia.launcher.settings.homescreen

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Composable host for settings home screen
 */
class SettingsScreenHost(
    private val activity: SettingsHomeScreenActivity
) {
    @Composable
    fun content() {
        // Fails fast with an error when the composition provides no owner.
        val activityViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Scoping to this owner returns the same stored instance across recompositions.
        val activityViewModel = androidx.lifecycle.viewmodel.compose.viewModel<HomeScreenSettingsViewModel>(
            activityViewModelStoreOwner
        )

        activity.SettingsHomeScreenContent(viewModel = activityViewModel)
    }
}
