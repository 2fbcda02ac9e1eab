/*
 * Screen state: the stored home screen settings plus the intro-view and location-availability
 * flags.
 */
package com.garberia.launcher.settings.widgets

import com.garberia.launcher.values.HomeScreenSettings

data class UiModel(
    val homeScreenSettings: HomeScreenSettings,
    val showFirstView: Boolean = false,
    val canUseLocation: Boolean = false
)
