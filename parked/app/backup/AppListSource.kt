/*
 * Maps the recent app IDs in preferences to resolved app lists, recomputed on each preferences
 * change.
 */
package app.backup

import app.appinfo2.AppInfoManager
import app.apps.resolveApps
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class AppListSource(
    private val prefs: AppPreferences,
    private val appInfoManager: AppInfoManager,
) {
    fun observeApps(showAll: Boolean = true) = prefs.preferencesFlow.map {
        filterApps(it.recentAppIds)
    }.onStart {
        // With showAll, the stored IDs resolve at once, before any change arrives; equal
        // consecutive lists are dropped below.
        if (showAll) {
            emit(filterApps(prefs.recentAppIds))
        }
    }.distinctUntilChanged()

    private fun filterApps(list: List<String>) = appInfoManager.resolveApps(list)
}
