/*
 * Clears the stored recent-app ids and count, and marks the recent list as cleared.
 */
package app.settings2

import app.prefs.AppPreferences

internal class PrefsReset(private val prefs: AppPreferences) {

    fun reset() {
        prefs.recentAppIds = emptyList<Int>()
        prefs.isRecentAppsCleared = true
        prefs.recentAppsCount = 0
    }
}
