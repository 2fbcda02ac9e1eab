/*
 * Writes a HomeScreenSettings snapshot into AppPreferences field by field. saveHomeScreenSettings
 * first sets the general layout flags. It then hands each of the five widgets to its own helper,
 * and finally sets the icon, text, folder and wallpaper flags. Each widget helper writes
 * visibility and override flags to prefs, and writes the override target app id to
 * LaunchAppActionRepository under a key specific to that widget. Nothing is read back or
 * validated, and every call overwrites each value it touches, so a partial settings object cannot
 * leave older values in place.
 */
package app.backup

import app.launcher.util.SettingsMappers
import app.prefs.AppPreferences
import app.settings.BatteryWidgetSettings
import app.settings.DateWidgetSettings
import app.settings.HomeScreenSettings
import app.settings.ScreenUnlocksWidgetSettings
import app.settings.TimeWidgetSettings
import app.settings.WeatherWidgetSettings

class PrefsHomeScreenSettingsSaver(
    private val prefs: AppPreferences,
    private val launchAppActionRepository: LaunchAppActionRepository,
) : UpdateHomeScreenSettings {

    /**
     * The prefs parameter shadows the class field; the only caller here passes that same field, so
     * both name one instance.
     */
    private fun saveBatteryWidget(
        prefs: AppPreferences,
        batteryWidgetSettings: BatteryWidgetSettings
    ) {
        prefs.batteryWidgetEnabled = batteryWidgetSettings.isVisible
        prefs.batteryWidgetOverrideEnabled = batteryWidgetSettings.overrideEnabled
        // A null overrideAppId is stored as -1, so the target key is written on every save and any
        // earlier target is overwritten rather than left behind.
        launchAppActionRepository.setTargetAppId(
            "battery_widget_target_app_id",
            batteryWidgetSettings.overrideAppId ?: -1
        )
    }

    private fun saveDateWidget(prefs: AppPreferences, dateWidgetSettings: DateWidgetSettings) {
        prefs.dateWidgetEnabled = dateWidgetSettings.isVisible
        // DateWidgetSettings names this flag isOverrideEnabled, while the other widget settings
        // use overrideEnabled.
        prefs.dateWidgetOverrideEnabled = dateWidgetSettings.isOverrideEnabled
        launchAppActionRepository.setTargetAppId(
            "date_widget_target_app_id",
            dateWidgetSettings.overrideAppId ?: -1
        )
    }

    private fun saveScreenUnlocksWidget(
        prefs: AppPreferences,
        screenUnlocksWidgetSettings: ScreenUnlocksWidgetSettings
    ) {
        prefs.screenUnlocksWidgetEnabled = screenUnlocksWidgetSettings.isVisible
        prefs.screenUnlocksWidgetOverrideEnabled = screenUnlocksWidgetSettings.overrideEnabled
        // Same pattern as the other widgets: a missing override app id becomes -1 under this
        // widget's own key.
        launchAppActionRepository.setTargetAppId(
            "screen_unlocks_widget_target_app_id",
            screenUnlocksWidgetSettings.overrideAppId ?: -1
        )
    }

    private fun saveTimeWidget(prefs: AppPreferences, timeWidgetSettings: TimeWidgetSettings) {
        prefs.timeWidgetEnabled = timeWidgetSettings.isVisible
        prefs.timeWidgetOverrideEnabled = timeWidgetSettings.overrideEnabled
        launchAppActionRepository.setTargetAppId(
            "time_widget_target_app_id",
            timeWidgetSettings.overrideAppId ?: -1
        )
    }

    private fun saveWeatherWidget(
        prefs: AppPreferences,
        weatherWidgetSettings: WeatherWidgetSettings
    ) {
        prefs.weatherWidgetEnabled = weatherWidgetSettings.isVisible
        prefs.weatherWidgetOverrideEnabled = weatherWidgetSettings.overrideEnabled
        // Units are stored as the enum ordinal, so reordering TemperatureUnits constants would
        // change which unit an already stored number maps back to.
        prefs.weatherWidgetUnits = weatherWidgetSettings.temperatureUnits.ordinal
        launchAppActionRepository.setTargetAppId(
            "weather_widget_target_app_id",
            weatherWidgetSettings.overrideAppId ?: -1
        )
        // Writing the location is delegated to SettingsMappers, and it happens after the weather
        // flags, units and target id are written.
        SettingsMappers.writeLocation(prefs, weatherWidgetSettings.location)
    }

    /**
     * Only assignments are made here; there is no transaction or rollback, so an exception partway
     * through leaves the earlier keys already updated.
     */
    override fun saveHomeScreenSettings(homeScreenSettings: HomeScreenSettings) {
        prefs.homeScreenItemAlignment = homeScreenSettings.horizontalAlignment
        prefs.autoRotateScreenEnable = homeScreenSettings.autoRotateScreen
        prefs.showHomeScreenAnimationEnabled = homeScreenSettings.showHomeScreenAnimation
        prefs.hideStatusBar = homeScreenSettings.shouldHideStatusBars
        prefs.launcherListUseFullWidth = homeScreenSettings.appsFillScreenWidth
        // Each widget is saved through its helper in the order time, date, battery, screen
        // unlocks, weather, all using this class's prefs.
        saveTimeWidget(prefs, homeScreenSettings.timeWidgetSettings)
        saveDateWidget(prefs, homeScreenSettings.dateWidgetSettings)
        saveBatteryWidget(prefs, homeScreenSettings.batteryWidgetSettings)
        saveScreenUnlocksWidget(prefs, homeScreenSettings.screenUnlocksWidgetSettings)
        saveWeatherWidget(prefs, homeScreenSettings.weatherWidgetSettings)
        prefs.homescreenAppTextEnabled = homeScreenSettings.homescreenAppTextEnabled
        prefs.homescreenAppIconsEnabled = homeScreenSettings.homescreenAppIconsEnabled
        // The legacy folder layout flag and folderAppScalingFactor are copied through unchanged;
        // no range check is applied to the scaling factor.
        prefs.legacyHomescreenFolderAppLayoutEnabled =
            homeScreenSettings.legacyHomescreenFolderAppLayoutEnabled
        prefs.folderAppScalingFactor = homeScreenSettings.folderAppScalingFactor
        prefs.wallpaperParallaxEnabled = homeScreenSettings.wallpaperParallaxEnabled
    }
}
