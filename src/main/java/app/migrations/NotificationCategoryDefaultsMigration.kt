/*
 * For existing installs only, stores a JSON object that sets each listed notification category to
 * false as the override defaults, replacing any earlier value.
 */
package app.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import app.persistence.Migration

class NotificationCategoryDefaultsMigration : Migration<SharedPreferences>(8, 9) {

    override fun migrate(
        dataStore: SharedPreferences,
        isFreshInstall: Boolean
    ) {
        if (isFreshInstall) {
            return
        }
        dataStore.edit {
            // The value is kept as one JSON string, and trimIndent removes the shared leading
            // indentation from each line of the literal.
            putString(
                "prefs.NOTIFICATION_CATEGORY_OVERRIDES_DEFAULTS",
                """
                    {
                      "CALL": false,
                      "NAVIGATION": false,
                      "EVENT": false,
                      "ALARM": false,
                      "PROGRESS": false,
                      "SYSTEM": false,
                      "CAR_EMERGENCY": false,
                      "STOPWATCH": false,
                      "MISSED_CALL": false,
                      "REMINDER": false
                    }
                """.trimIndent()
            )
        }
    }

}
