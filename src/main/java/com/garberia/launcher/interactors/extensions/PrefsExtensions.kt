/*
 * Maps the flat Prefs store to the typed settings objects for the home screen and styles screens,
 * and stores the weather location as one string. Widget tap targets are not read from Prefs: each
 * is looked up in LaunchAppActionRepository under its own key, and -1 there is turned into a null
 * target. toHomeScreenSettings also reads several home screen flags from a new AppPreferences
 * instance alongside Prefs.
 */
package com.garberia.launcher.interactors.extensions

import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.BatteryWidgetSettings
import com.garberia.launcher.values.DateWidgetSettings
import com.garberia.launcher.values.HomeScreenSettings
import com.garberia.launcher.values.Location
import com.garberia.launcher.values.ScreenUnlocksWidgetSettings
import com.garberia.launcher.values.StylesThemesSettings
import com.garberia.launcher.values.TemperatureUnits
import com.garberia.launcher.values.TimeWidgetSettings
import com.garberia.launcher.values.WeatherWidgetSettings
import com.zaldanor.launcher.prefs.Prefs
import app.prefs.AppPreferences

/**
 * Keys under which LaunchAppActionRepository keeps each widget's target app id, one per widget, so
 * they must stay distinct and unchanged for saved targets to be found again.
 */
private const val KEY_BATTERY_WIDGET_TARGET_APP_ID = "battery_widget_target_app_id"
private const val KEY_DATE_WIDGET_TARGET_APP_ID = "date_widget_target_app_id"
private const val KEY_SCREEN_UNLOCKS_WIDGET_TARGET_APP_ID = "screen_unlocks_widget_target_app_id"
private const val KEY_TIME_WIDGET_TARGET_APP_ID = "time_widget_target_app_id"
private const val KEY_WEATHER_WIDGET_TARGET_APP_ID = "weather_widget_target_app_id"

/**
 * Stored as "lat,lon". Unparsable or missing halves become 0.0, e.g. "51.5,abc" gives lat 51.5, lon 0.0. A
 * null value gives Unspecified.
 */
internal fun Prefs.findLocationPreference(): Location = weatherLocation
	?.split(",", limit = 2)
	?.let { parts -> Location.Coordinates(lat = parts[0].toDoubleOrNull() ?: 0.0, lon = parts.getOrNull(1)?.toDoubleOrNull() ?: 0.0) }
	?: Location.Unspecified

/**
 * Writes the form findLocationPreference reads back: lat 51.5 and lon -0.1 become "51.5,-0.1", and
 * Unspecified clears the stored value to null.
 */
internal fun Prefs.setLocationPreference(location: Location) {
	weatherLocation = when (location) {
		is Location.Coordinates -> "${location.lat},${location.lon}"
		Location.Unspecified -> null
	}
}

/**
 * Each overrideAppId is null when the repository returns -1, e.g. with no saved time widget target
 * overrideAppId is null while isOverrideEnabled still comes from Prefs. Temperature units are
 * picked by index into TemperatureUnits.entries, so 0 gives the first entry, an index outside the
 * list throws, and stored values depend on the enum's declaration order. Location is parsed by
 * findLocationPreference.
 */
internal fun Prefs.toHomeScreenSettings(launchAppActionRepository: LaunchAppActionRepository): HomeScreenSettings =
	HomeScreenSettings(
		horizontalAlignment = this.homescreenItemAlignment,
		timeWidgetSettings = TimeWidgetSettings(
			isVisible = this.timeWidgetEnabled,
			isOverrideEnabled = this.timeWidgetOverrideEnabled,
			overrideAppId = launchAppActionRepository.getTargetAppInfoId(KEY_TIME_WIDGET_TARGET_APP_ID)
				.takeIf { it != -1 }
		),
		dateWidgetSettings = DateWidgetSettings(
			isVisible = this.dateWidgetEnabled,
			isOverrideEnabled = this.dateWidgetOverrideEnabled,
			overrideAppId = launchAppActionRepository.getTargetAppInfoId(KEY_DATE_WIDGET_TARGET_APP_ID)
				.takeIf { it != -1 }
		),
		batteryWidgetSettings = BatteryWidgetSettings(
			isVisible = this.batteryWidgetEnabled,
			isOverrideEnabled = this.batteryWidgetOverrideEnabled,
			overrideAppId = launchAppActionRepository.getTargetAppInfoId(KEY_BATTERY_WIDGET_TARGET_APP_ID)
				.takeIf { it != -1 }
		),
		screenUnlocksWidgetSettings = ScreenUnlocksWidgetSettings(
			isVisible = this.screenUnlocksWidgetEnabled,
			isOverrideEnabled = this.screenUnlocksWidgetOverrideEnabled,
			overrideAppId = launchAppActionRepository.getTargetAppInfoId(KEY_SCREEN_UNLOCKS_WIDGET_TARGET_APP_ID)
				.takeIf { it != -1 },
			isUnlockCountingAllowed = this.allowUnlocksCounting
		),
		weatherWidgetSettings = WeatherWidgetSettings(
			isVisible = this.weatherWidgetEnabled,
			isOverrideEnabled = this.weatherWidgetOverrideEnabled,
			overrideAppId = launchAppActionRepository.getTargetAppInfoId(KEY_WEATHER_WIDGET_TARGET_APP_ID)
				.takeIf { it != -1 },
			temperatureUnits = TemperatureUnits.entries[this.weatherTemperatureUnits],
			location = this.findLocationPreference()
		),
		autoRotateScreen = this.autoRotateScreenEnable,
		showHomeScreenAnimation = this.showHomeScreenAnimationEnabled,
		shouldHideStatusBars = this.shouldHideStatusBars,
		appsFillScreenWidth = this.launcherListFullWidth,
		homescreenAppTextEnabled = AppPreferences().homescreenAppTextEnabled,
		homescreenAppIconsEnabled = AppPreferences().homescreenAppIconsEnabled,
		legacyHomescreenFolderAppLayoutEnabled = AppPreferences().legacyHomescreenFolderAppLayoutEnabled,
		folderAppScalingFactor = AppPreferences().folderAppScalingFactor,
		wallpaperParallaxEnabled = AppPreferences().wallpaperParallaxEnabled
	)

/**
 * Carries only the shortcut icon flag; no other style values are read here.
 */
internal fun Prefs.toStylesThemesSettings(): StylesThemesSettings =
	StylesThemesSettings(
		shortcutIconEnabled = this.shortcutIconsEnabled
	)
