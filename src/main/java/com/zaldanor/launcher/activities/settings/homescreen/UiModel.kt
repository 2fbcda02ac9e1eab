/*
 * An immutable snapshot that the view model replaces by copy; both flags default to false.
 */
package com.zaldanor.launcher.activities.settings.homescreen

import com.garberia.launcher.values.HomeScreenSettings

data class UiModel(
    val homeScreenSettings: HomeScreenSettings,
    val isPro: Boolean = false,
    val showFirstView: Boolean = false,
)
