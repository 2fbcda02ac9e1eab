/*
 * Reports saved recent-app data when stored ids exist or the stored count is positive.
 */
package app.settings2

import app.prefs.AppPreferences

internal class DataPresenceChecker(private val prefs: AppPreferences) {

    fun hasSavedData(): Boolean =
        prefs.recentAppIds.isNotEmpty() || prefs.recentAppsCount > 0
}
