/*
 * Groups home screen display options into one value, nesting a settings object per widget
 * alongside layout, status bar, rotation and animation flags.
 */
package com.garberia.launcher.values

/**
 * Only showHomeScreenAnimation is var, so it alone can change in place. The last five parameters
 * have defaults, such as folderAppScalingFactor of 0.7f, so callers may omit them.
 */
data class HomeScreenSettings(
    val horizontalAlignment: Alignment,
    val timeWidgetSettings: TimeWidgetSettings,
    val dateWidgetSettings: DateWidgetSettings,
    val batteryWidgetSettings: BatteryWidgetSettings,
    val screenUnlocksWidgetSettings: ScreenUnlocksWidgetSettings,
    val weatherWidgetSettings: WeatherWidgetSettings,
    val autoRotateScreen: Boolean,
    var showHomeScreenAnimation: Boolean,
    val shouldHideStatusBars: Boolean,
    val appsFillScreenWidth: Boolean,
    val homescreenAppTextEnabled: Boolean = true,
    val homescreenAppIconsEnabled: Boolean = false,
    val legacyHomescreenFolderAppLayoutEnabled: Boolean = false,
    val folderAppScalingFactor: Float = 0.7f,
    val wallpaperParallaxEnabled: Boolean = true,
)
