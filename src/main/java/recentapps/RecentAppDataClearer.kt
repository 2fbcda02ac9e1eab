/*
 * Each setter writes one field of a preferences object that the class builds itself.
 */
package recentapps

import app.prefs.AppPreferences

/**
 * Writes the stored recent-app data that the privacy screen clears: the recent app ids, the
 * cleared flag and the launch count.
 */
class RecentAppDataClearer {
    private val prefs = AppPreferences()

    fun setRecentAppList(ids: List<String>) {
        // Every id must parse as an integer; a non-numeric one throws NumberFormatException, and
        // nothing is written.
        prefs.recentAppIds = ids.map(String::toInt)
    }

    fun setRecentAppsCleared(cleared: Boolean) {
        prefs.isRecentAppsCleared = cleared
    }

    fun setRecentAppCount(count: Int) {
        prefs.recentAppsCount = count
    }
}
