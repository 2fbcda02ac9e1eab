/*
 * A click callback that gates the text-size settings: it navigates there only when
 * checkTextSizeAccess allows, and otherwise the view model shows its upsell dialog.
 */
package com.garberia.launcher.settings.homescreen

import app.settings.SettingsDestination

internal class TextSizeTapAction(
    private val viewModel: HomeScreenSettingsViewModel,
    private val activity: SettingsHomeScreenActivity,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.checkTextSizeAccess()) {
            activity.navigator.navigate(SettingsDestination.HomeScreenTextSizeDestination)
        }
    }
}
