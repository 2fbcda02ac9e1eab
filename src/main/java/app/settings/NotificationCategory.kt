/*
 * Stored by name, so renaming a constant orphans values saved under the old name.
 */
package app.settings

/**
 * Notification categories whose filtering the user can override; stored by name.
 */
enum class NotificationCategory {
    CALL,
    NAVIGATION,
    EVENT,
    ALARM,
    PROGRESS,
    SYSTEM,
    CAR_EMERGENCY,
    STOPWATCH,
    MISSED_CALL,
    REMINDER,
}
