/*
 * Maps stored AppPreferences values into the settings objects used by the home screen, and
 * converts the weather location to and from a string. Each read function builds a new value from
 * the current preferences, and writeLocation is the only function here that stores anything.
 * readWidgetSettings asks LaunchAppActionRepository for each widget's target app id under a fixed
 * key. It also uses the stored weather units value as an index into the TemperatureUnits entries,
 * so that value must lie within their range. The location is kept as one "latitude,longitude"
 * string, which readLocation and writeLocation translate to and from Location2.
 */
package app.launcher.util

import app.prefs.AppPreferences
import app.settings.BatteryWidgetSettings
import app.settings.DateWidgetSettings
import app.settings.HomeScreenBitmapSignature
import app.settings.HomeScreenSettings
import app.settings.Location2
import app.settings.OnboardingState
import app.settings.ScreenUnlocksWidgetSettings
import app.settings.ShortcutFolderSettings
import app.settings.TemperatureUnits
import app.settings.TimeWidgetSettings
import app.settings.WeatherWidgetSettings
import app.action.LaunchAppActionRepository
import app.storage.screenOnOffEnableStatus

/**
 * A negative stored onboarding step, such as -1, is clamped to 0.
 */
fun AppPreferences.readStatus(): app.settings.OnboardingState =
    OnboardingState(screenOnOffEnableStatus, autoShowNewAppOnboardingStep.coerceAtLeast(0))

/**
 * Gathers font, icon, theme and layout preferences into one value, with the custom themes included
 * in their string form.
 */
fun AppPreferences.readGeneralSettings(): HomeScreenBitmapSignature =
    HomeScreenBitmapSignature(
        fontSelectionIndex = fontSelectionIndex,
        homeScreenAppSize = homeScreenAppSize,
        homeScreenItemAlignment = homeScreenItemAlignment,
        homeScreenItemPadding = homeScreenItemPadding,
        homeScreenIconResize = homeScreenIconResize,
        homescreenAppIconsEnabled = homescreenAppIconsEnabled,
        homescreenAppTextEnabled = homescreenAppTextEnabled,
        legacyHomescreenFolderAppLayoutEnabled = legacyHomescreenFolderAppLayoutEnabled,
        folderAppScalingFactor = folderAppScalingFactor,
        iconPackStyle = iconPackStyle,
        iconPackName = iconPackName,
        iconPackScale = iconPackScale,
        iconThemeColorRed = iconThemeColorRed,
        iconThemeColorGreen = iconThemeColorGreen,
        iconThemeColorBlue = iconThemeColorBlue,
        themeKey = themeKey,
        selectedColorsJson = allCustomThemes.toString(),
        shortcutIconsEnabled = shortcutIconsEnabled,
        launcherListUseFullWidth = launcherListUseFullWidth,
    )

// A stored app id of -1 means that no target app is set.
fun AppPreferences.readWidgetSettings(
    launchAppActionRepository: LaunchAppActionRepository,
): HomeScreenSettings =
    HomeScreenSettings(
        homeScreenItemAlignment = homeScreenItemAlignment,
        timeWidget = TimeWidgetSettings(
            isOn = timeWidgetEnabled,
            locationOverrideOn = timeWidgetOverrideEnabled,
            locationOverrideCustomLocationAppId = launchAppActionRepository.getAppId("time_widget_target_app_id")
                .takeIf { it != -1 },
        ),
        dateWidget = DateWidgetSettings(
            isOn = dateWidgetEnabled,
            locationOverrideOn = dateWidgetOverrideEnabled,
            locationOverrideCustomLocationAppId = launchAppActionRepository.getAppId("date_widget_target_app_id")
                .takeIf { it != -1 },
        ),
        batteryWidget = BatteryWidgetSettings(
            isOn = batteryWidgetEnabled,
            locationOverrideOn = batteryWidgetOverrideEnabled,
            locationOverrideCustomLocationAppId = launchAppActionRepository.getAppId("battery_widget_target_app_id")
                .takeIf { it != -1 },
        ),
        screenUnlocksWidget = ScreenUnlocksWidgetSettings(
            isOn = screenUnlocksWidgetEnabled,
            locationOverrideOn = screenUnlocksWidgetOverrideEnabled,
            locationOverrideCustomLocationAppId = launchAppActionRepository.getAppId("screen_unlocks_widget_target_app_id")
                .takeIf { it != -1 },
            isCountingUnlocksAllowed = allowUnlocksCounting,
        ),
        weatherWidget = WeatherWidgetSettings(
            isOn = weatherWidgetEnabled,
            locationOverrideOn = weatherWidgetOverrideEnabled,
            locationOverrideCustomLocationAppId = launchAppActionRepository.getAppId("weather_widget_target_app_id")
                .takeIf { it != -1 },
            temperatureUnits = TemperatureUnits.entries[weatherWidgetUnits],
            weatherLocation = readLocation(),
        ),
        autoRotate = autoRotateScreenEnable,
        showHomescreenAnimation = showHomeScreenAnimationEnabled,
        hideStatusBar = hideStatusBar,
        launcherListUseFullWidth = launcherListUseFullWidth,
        homescreenAppIconsEnabled = homescreenAppIconsEnabled,
        homescreenAppTextEnabled = homescreenAppTextEnabled,
        legacyHomescreenFolderAppLayoutEnabled = legacyHomescreenFolderAppLayoutEnabled,
        folderAppScalingFactor = folderAppScalingFactor,
        wallpaperParallaxEnabled = wallpaperParallaxEnabled,
    )

/**
 * Only the shortcut icon and folder animation flags are read here.
 */
fun AppPreferences.readAppSettings(): ShortcutFolderSettings =
    ShortcutFolderSettings(
        shortcutIconsEnabled = shortcutIconsEnabled,
        folderAnimationsEnabled = folderAnimationsEnabled,
    )

fun AppPreferences.readLocation(): Location2 {
    // A limit of 2 keeps any extra commas in the second part. "12.5,-3.1" gives (12.5, -3.1), and
    // "1,2,3" gives longitude 0.0 because "2,3" cannot be parsed. Unparseable parts become 0.0,
    // and a null string gives Unset.
    return weatherWidgetLocation?.split(",", limit = 2)?.let { parts ->
        Location2.Coordinates(
            latitude = parts[0].toDoubleOrNull() ?: 0.0,
            longitude = parts.getOrNull(1)?.toDoubleOrNull() ?: 0.0,
        )
    } ?: Location2.Unset
}

fun AppPreferences.writeLocation(location: Location2) {
    // Writes the same "latitude,longitude" form that readLocation splits on its first comma.
    weatherWidgetLocation = when (location) {
        is Location2.Coordinates -> "${location.latitude},${location.longitude}"
        // Storing null makes the next readLocation call return Unset.
        Location2.Unset -> null
    }
}
