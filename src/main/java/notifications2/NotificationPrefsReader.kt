package notifications2

import app.prefs.AppPreferences
import app.settings.NotificationCategory

internal class NotificationPrefsReader(
    private val prefs: AppPreferences,
) {
    /**
     * An empty stored map is replaced by the defaults, which are also written back, so later reads
     * see them stored. Null keys are dropped and insertion order is kept.
     */
    fun readOverrides(): Map<NotificationCategory, Boolean> {
        val stored = prefs.notificationCategoryOverrides
            .ifEmpty {
                prefs.notificationCategoryOverridesDefaults.alsoPersist()
            }
        return stored.mapNotNull { (key, value) ->
            key?.let { it to value }
        }.toMap(LinkedHashMap())
    }

    private fun Map<NotificationCategory, Boolean>.alsoPersist(): Map<NotificationCategory, Boolean> {
        prefs.notificationCategoryOverrides = this
        return this
    }
}
