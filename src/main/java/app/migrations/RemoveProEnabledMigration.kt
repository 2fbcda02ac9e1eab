/*
 * Deletes the stored pro-enabled flag, including on fresh installs.
 */
package app.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import app.persistence.Migration

class RemoveProEnabledMigration : Migration<SharedPreferences>(4, 5) {

    override fun migrate(
        dataStore: SharedPreferences,
        isFreshInstall: Boolean
    ) {
        dataStore.edit {
            // Removing a key that is not present changes nothing.
            remove("_prefs.PRO_ENABLED")
        }
    }

}
