/*
 * Turns the stored analytics flag into its negation and copies the same value into the
 * crash-reporting flag, but only for existing installs that already hold the key.
 */
package app.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import app.persistence.Migration

class AnalyticsConsentMigration : Migration<SharedPreferences>(9, 10) {

    override fun migrate(
        dataStore: SharedPreferences,
        isFreshInstall: Boolean
    ) {
        if (isFreshInstall) {
            return
        }
        if (!dataStore.contains("prefs.ANALYTICS_NOT_ALLOWED")) {
            return
        }
        dataStore.edit {
            // For example, a stored true becomes false under both keys.
            val analyticsAllowed = !dataStore.getBoolean("prefs.ANALYTICS_NOT_ALLOWED", false)
            putBoolean("prefs.ANALYTICS_NOT_ALLOWED", analyticsAllowed)
            putBoolean("prefs.CRASHLYTICS_ALLOWED", analyticsAllowed)
        }
    }

}
