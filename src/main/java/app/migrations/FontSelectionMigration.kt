/*
 * Remaps the main font index and writes the result to the main, notification and app-list font
 * keys.
 */
package app.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import app.persistence.Migration

class FontSelectionMigration : Migration<SharedPreferences>(5, 6) {

    override fun migrate(
        dataStore: SharedPreferences,
        isFreshInstall: Boolean
    ) {
        // Remaps the moved font indices and copies the result to all font settings.
        val newIndex = when (val currIndex = dataStore.getInt("prefs.FONT_SELECTION_INDEX", 0)) {
            // For example, 1 becomes 3, 3 becomes 5, and 0, 2 or 4 stay the same.
            1 -> 3
            3 -> 5
            else -> currIndex
        }
        dataStore.edit {
            putInt("prefs.FONT_SELECTION_INDEX", newIndex)
            putInt("prefs.NOTIFICATIONS_FONT_SELECTION_INDEX", newIndex)
            putInt("prefs.APPS_LIST_FONT_SELECTION_INDEX", newIndex)
        }
    }

}
