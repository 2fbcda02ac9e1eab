/*
 * Reads the stored category overrides and returns them as an ordered map. When storage is empty,
 * it first writes the defaults to storage.
 */
package notifications2

import app.prefs.AppPreferences
import app.settings.NotificationCategory

class NotificationPrefsReader(
    private val prefs: AppPreferences,
) {
    fun readOverrides(): Map<NotificationCategory, Boolean> {
        val stored = prefs.notificationCategoryOverrides
            .ifEmpty {
                prefs.notificationCategoryOverridesDefaults.alsoPersist()
            }
        // Null keys are skipped, and keys are parsed by name with valueOf, which throws on unknown
        // names. Non-true values become false, and the LinkedHashMap keeps the stored order.
        return stored.mapNotNull { (key, value) ->
            key?.let { NotificationCategory.valueOf(it.toString()) to (value == true) }
        }.toMap(LinkedHashMap())
    }

    private fun Map<*, *>.alsoPersist(): Map<*, *> {
        prefs.notificationCategoryOverrides = this
        return this
    }
}
