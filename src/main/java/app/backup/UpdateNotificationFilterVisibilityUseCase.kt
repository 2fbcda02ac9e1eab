/*
 * Switches the notification filter on or off by setting two opposing flags, then applies a level
 * through NotificationModeChanger.
 */
package app.backup

import app.prefs.AppPreferences
import app.settings.NotificationFilterLevel
import app.storage.readPreviousFilterLevel

class UpdateNotificationFilterVisibilityUseCase(
    private val prefs: AppPreferences,
    private val updateNotificationMode: NotificationModeChanger
) {

    operator fun invoke(enabled: Boolean, originScreen: String): NotificationFilterLevel {
        prefs.hideScreenNotification = !enabled
        prefs.notificationListenerEnabled = enabled

        // Enabling restores the previous level, read by readPreviousFilterLevel; disabling always
        // forces PARTY.
        val finalPriority = if (enabled) prefs.readPreviousFilterLevel() else NotificationFilterLevel.PARTY
        // Its analytics event reports the level that was current before this call as
        // previous_mode.
        updateNotificationMode.changeNotificationMode(mode = finalPriority, screen = originScreen)
        return finalPriority
    }
}
