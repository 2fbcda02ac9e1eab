/*
 * NONE and GESTURE take the default null key; only the five widget entries carry one, each a
 * distinct preference key.
 */
package app.selection

/**
 * What an app selection is for; the constant's name is the request key. A widget's selection is
 * stored under [targetAppKey], the key its settings read the target app from.
 */
enum class OpCode(val targetAppKey: String? = null) {
    NONE,
    GESTURE,
    WIDGET_CLOCK("time_widget_target_app_id"),
    WIDGET_DATE("date_widget_target_app_id"),
    WIDGET_BATTERY("battery_widget_target_app_id"),
    WIDGET_SCREEN_UNLOCKS("screen_unlocks_widget_target_app_id"),
    WIDGET_WEATHER("weather_widget_target_app_id"),
}
