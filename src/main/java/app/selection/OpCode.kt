package app.selection

/**
 * What an app selection is for; the constant's name is the request key.
 */
enum class OpCode {
    NONE,
    GESTURE,
    WIDGET_CLOCK,
    WIDGET_DATE,
    WIDGET_BATTERY,
    WIDGET_SCREEN_UNLOCKS,
    WIDGET_WEATHER,
}
