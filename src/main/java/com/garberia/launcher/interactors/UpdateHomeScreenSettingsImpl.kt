/*
 * Persists a HomeScreenSettings value by spreading it across Prefs, a new AppPreferences instance
 * and the launch-app action repository. invoke writes the general layout flags first. It then
 * hands off to one helper per widget. Each helper stores that widget's visibility and override
 * flags and a target app id under a widget-specific key. No step is skipped based on the incoming
 * values.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.interactors.extensions.setLocationPreference
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.values.BatteryWidgetSettings
import com.garberia.launcher.values.DateWidgetSettings
import com.garberia.launcher.values.HomeScreenSettings
import com.garberia.launcher.values.ScreenUnlocksWidgetSettings
import com.garberia.launcher.values.TimeWidgetSettings
import com.garberia.launcher.values.WeatherWidgetSettings
import com.zaldanor.launcher.prefs.Prefs
import app.prefs.AppPreferences

import javax.inject.Inject

internal class UpdateHomeScreenSettingsImpl @Inject constructor(
    private val prefs: Prefs,
    private val launchAppActionRepository: LaunchAppActionRepository
) : UpdateHomeScreenSettings {

    /**
     * The prefs parameter is the same injected instance that invoke passes in. A null
     * overrideAppId is stored as -1, so clearing an override writes a value instead of keeping the
     * old one.
     */
    private fun updateBatteryWidgetSettings(prefs: Prefs, settings: BatteryWidgetSettings) {
        prefs.batteryWidgetEnabled = settings.isVisible
        prefs.batteryWidgetOverrideEnabled = settings.isOverrideEnabled
        // The key is a string literal equal to a private constant in UpdateHomeScreenSettings.kt,
        // which is file-private and cannot be referenced from here.
        launchAppActionRepository.setTargetAppId("battery_widget_target_app_id", settings.overrideAppId ?: -1)
    }

    private fun updateDateWidgetSettings(prefs: Prefs, settings: DateWidgetSettings) {
        prefs.dateWidgetEnabled = settings.isVisible
        prefs.dateWidgetOverrideEnabled = settings.isOverrideEnabled
        launchAppActionRepository.setTargetAppId("date_widget_target_app_id", settings.overrideAppId ?: -1)
    }

    private fun updateScreenUnlocksWidgetSettings(prefs: Prefs, settings: ScreenUnlocksWidgetSettings) {
        prefs.screenUnlocksWidgetEnabled = settings.isVisible
        prefs.screenUnlocksWidgetOverrideEnabled = settings.isOverrideEnabled
        launchAppActionRepository.setTargetAppId("screen_unlocks_widget_target_app_id", settings.overrideAppId ?: -1)
    }

    private fun updateTimeWidgetSettings(prefs: Prefs, settings: TimeWidgetSettings) {
        prefs.timeWidgetEnabled = settings.isVisible
        prefs.timeWidgetOverrideEnabled = settings.isOverrideEnabled
        launchAppActionRepository.setTargetAppId("time_widget_target_app_id", settings.overrideAppId ?: -1)
    }

    private fun updateWeatherWidgetSettings(prefs: Prefs, settings: WeatherWidgetSettings) {
        prefs.weatherWidgetEnabled = settings.isVisible
        prefs.weatherWidgetOverrideEnabled = settings.isOverrideEnabled
        // The enum ordinal is stored, so reordering the temperature unit constants changes which
        // number each unit is saved as.
        prefs.weatherTemperatureUnits = settings.temperatureUnits.ordinal
        launchAppActionRepository.setTargetAppId("weather_widget_target_app_id", settings.overrideAppId ?: -1)
        prefs.setLocationPreference(settings.location)
    }

    override fun invoke(homeScreenSettings: HomeScreenSettings) {
        prefs.homescreenItemAlignment = homeScreenSettings.horizontalAlignment
        prefs.autoRotateScreenEnable = homeScreenSettings.autoRotateScreen
        prefs.showHomeScreenAnimationEnabled = homeScreenSettings.showHomeScreenAnimation
        prefs.shouldHideStatusBars = homeScreenSettings.shouldHideStatusBars
        prefs.launcherListFullWidth = homeScreenSettings.appsFillScreenWidth
        // These five flags go to AppPreferences instead of Prefs, and a new AppPreferences
        // instance is created on every call.
        AppPreferences().apply {
            homescreenAppTextEnabled = homeScreenSettings.homescreenAppTextEnabled
            homescreenAppIconsEnabled = homeScreenSettings.homescreenAppIconsEnabled
            legacyHomescreenFolderAppLayoutEnabled = homeScreenSettings.legacyHomescreenFolderAppLayoutEnabled
            folderAppScalingFactor = homeScreenSettings.folderAppScalingFactor
            wallpaperParallaxEnabled = homeScreenSettings.wallpaperParallaxEnabled
        }

        // Widgets are written in a fixed order: time, date, battery, screen unlocks, then weather.
        // No helper reads what another one wrote.
        updateTimeWidgetSettings(prefs, homeScreenSettings.timeWidgetSettings)
        updateDateWidgetSettings(prefs, homeScreenSettings.dateWidgetSettings)
        updateBatteryWidgetSettings(prefs, homeScreenSettings.batteryWidgetSettings)
        updateScreenUnlocksWidgetSettings(prefs, homeScreenSettings.screenUnlocksWidgetSettings)
        updateWeatherWidgetSettings(prefs, homeScreenSettings.weatherWidgetSettings)
    }
}
