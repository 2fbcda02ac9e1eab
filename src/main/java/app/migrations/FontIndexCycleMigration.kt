/*
 * Moves each of the three stored font indices up by one, wrapping within 0 to 5, and leaves unset
 * keys alone.
 */
package app.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import app.persistence.Migration

class FontIndexCycleMigration : Migration<SharedPreferences>(7, 8) {

    override fun migrate(
        dataStore: SharedPreferences,
        isFreshInstall: Boolean
    ) {
        // All three changes share one editor, while the reads come from dataStore.
        dataStore.edit {
            cycleFontIndex(dataStore, "prefs.FONT_SELECTION_INDEX")
            cycleFontIndex(dataStore, "prefs.NOTIFICATIONS_FONT_SELECTION_INDEX")
            cycleFontIndex(dataStore, "prefs.APPS_LIST_FONT_SELECTION_INDEX")
        }
    }

    private fun SharedPreferences.Editor.cycleFontIndex(
        dataStore: SharedPreferences,
        indexKey: String
    ) {
        // -1 marks a key that is not set, so that key is skipped.
        val currFontIndex = dataStore.getInt(indexKey, -1)
        if (currFontIndex == -1) {
            return
        }
        // For example, 2 becomes 3 and 5 wraps to 0.
        putInt(indexKey, (currFontIndex + 1) % 6)
    }

}
