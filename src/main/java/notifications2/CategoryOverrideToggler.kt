/*
 * Flips one category's override in the stored preferences and returns the full updated map.
 */
package notifications2

import app.prefs.AppPreferences
import app.settings.NotificationCategory

internal class CategoryOverrideToggler(
    private val prefs: AppPreferences,
) {
    fun toggleOverride(
        categoryOverride: NotificationCategory,
    ): Map<NotificationCategory, Boolean> {
        // Keys are rebuilt with valueOf on their string form, so an unknown name throws; any value
        // that is not true becomes false.
        val currentOverrides = prefs.notificationCategoryOverrides.entries.associate { NotificationCategory.valueOf("${it.key}") to (it.value == true) }.toMutableMap()
        // A missing or false entry becomes true, and true becomes false.
        currentOverrides[categoryOverride] = currentOverrides[categoryOverride] != true
        prefs.notificationCategoryOverrides = currentOverrides

        return currentOverrides
    }
}
