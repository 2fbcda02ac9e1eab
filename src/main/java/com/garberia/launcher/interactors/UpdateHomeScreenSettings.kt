/*
 * Declares the contract for saving a whole home screen settings value, plus file-private key names
 * for the widget target apps.
 */
package com.garberia.launcher.interactors

private const val KEY_DATE_WIDGET_TARGET_APP_ID = "date_widget_target_app_id"
private const val KEY_BATTERY_WIDGET_TARGET_APP_ID = "battery_widget_target_app_id"
private const val KEY_SCREEN_UNLOCKS_WIDGET_TARGET_APP_ID = "screen_unlocks_widget_target_app_id"
private const val KEY_TIME_WIDGET_TARGET_APP_ID = "time_widget_target_app_id"
private const val KEY_WEATHER_WIDGET_TARGET_APP_ID = "weather_widget_target_app_id"

interface UpdateHomeScreenSettings {
    operator fun invoke(homeScreenSettings: com.garberia.launcher.values.HomeScreenSettings)
}
