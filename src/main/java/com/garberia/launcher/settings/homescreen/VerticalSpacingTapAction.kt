/*
 * A click callback that gates the vertical-spacing settings: it navigates only when
 * checkVerticalSpacingAccess returns true, and a false result has already raised the upsell
 * dialog.
 */
package com.garberia.launcher.settings.homescreen

import app.settings.SettingsDestination

internal class VerticalSpacingTapAction(
    private val viewModel: HomeScreenSettingsViewModel,
    private val activity: SettingsHomeScreenActivity,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.checkVerticalSpacingAccess()) {
            activity.navigator.navigate(SettingsDestination.HomeScreenVerticalSpacingDestination)
        }
    }
}
