package app.backup

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.prefs.AppPreferences
import app.settings.NotificationFilterLevel
import app.storage.readFilterLevel
import app.storage.writePreviousFilterLevel
import app.storage.writeFilterLevel

class NotificationModeChanger(
    private val prefs: AppPreferences,
    private val analyticsLogger: AnalyticsLogger
) {
    /**
     * These strings are the values sent as new_mode and previous_mode in the analytics event.
     */
    private fun NotificationFilterLevel.toAnalyticString(): String =
        when (this) {
            NotificationFilterLevel.QUIET -> "dnd"
            NotificationFilterLevel.PARTY -> "off"
            NotificationFilterLevel.NORMAL -> "on"
        }

    fun changeNotificationMode(mode: NotificationFilterLevel, screen: String) {
        val previousMode = prefs.readFilterLevel().toAnalyticString()
        val newMode = mode.toAnalyticString()

        // The current level is saved as the previous level before being overwritten, so enabling
        // can restore it later; swapping these two lines would save the new mode instead.
        prefs.writePreviousFilterLevel(prefs.readFilterLevel())
        prefs.writeFilterLevel(mode)

        analyticsLogger.logEvent(
            AnalyticsEvent.NOTIFICATIONS_MODE_CHANGED, mapOf(
                "new_mode" to newMode,
                "previous_mode" to previousMode,
                "origin_screen" to screen
            )
        )
    }
}
