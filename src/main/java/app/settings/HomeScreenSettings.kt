/*
 * Groups the home screen options into one value, holding a settings object per widget alongside
 * alignment, layout and display flags.
 */
package app.settings

/**
 * Only showHomeScreenAnimation is var, so it alone can change without copy, and such a change
 * alters the instance's equals and hashCode results.
 */
data class HomeScreenSettings(
    val horizontalAlignment: HorizontalAlignment,
    val timeWidgetSettings: TimeWidgetSettings,
    val dateWidgetSettings: DateWidgetSettings,
    val batteryWidgetSettings: BatteryWidgetSettings,
    val screenUnlocksWidgetSettings: ScreenUnlocksWidgetSettings,
    val weatherWidgetSettings: WeatherWidgetSettings,
    val autoRotateScreen: Boolean,
    var showHomeScreenAnimation: Boolean,
    val shouldHideStatusBars: Boolean,
    val appsFillScreenWidth: Boolean,
    val homescreenAppTextEnabled: Boolean,
    val homescreenAppIconsEnabled: Boolean,
    val legacyHomescreenFolderAppLayoutEnabled: Boolean,
    val folderAppScalingFactor: Float,
    val wallpaperParallaxEnabled: Boolean,
)
