/*
 * An immutable snapshot of the home-screen settings screen; dialogEvent defaults to Empty, which
 * means no dialog is requested.
 */
package com.garberia.launcher.settings.homescreen

import com.garberia.launcher.values.HomeScreenSettings

data class UiModel(
    val homeScreenSettings: HomeScreenSettings,
    val isPro: Boolean,
    val showFirstView: Boolean,
    val homeScreenIconResize: Float,
    val dialogEvent: HomeScreenAction = HomeScreenAction.Empty.INSTANCE
)
