/*
 * Keeps a most-recent-first list of app ids in preferences, trimmed at MAX_RECENTS, and counts
 * accepted additions. addToRecents loads the app on the primary dispatcher first. It returns
 * without change for unknown ids, folders, home-screen apps and hidden apps.
 */
package app.backup

import app.intents.ProviderHolder
import app.logging.Logger
import app.prefs.AppPreferences
import com.garberia.launcher.AppInfoManager
import kotlinx.coroutines.withContext

class RecentsTracker(
    private val prefs: AppPreferences,
    private val appInfoManager: AppInfoManager,
    private val dispatchers: ProviderHolder
) {
    companion object {
        private const val MAX_RECENTS = 8
    }

    suspend fun addToRecents(appId: Int) {
        val appInfo = withContext(dispatchers.primaryProvider) {
            appInfoManager.readByAllIds(listOf(appId))
                ?.firstOrNull()
                ?.takeUnless { it.activityName == "folder" || it.homeScreen || it.hidden }
        } ?: return

        prefs.recentAppIds.toMutableList().apply {
            // An id already present moves to the front. A new id evicts the last entry only when
            // size is exactly MAX_RECENTS. For example, with [1..8], adding 9 gives [9,1..7], and
            // adding 3 gives [3,1,2,4..8].
            when (indexOf(appId)) {
                -1 -> if (size == MAX_RECENTS) removeAt(lastIndex)
                else -> removeAt(indexOf(appId))
            }
            add(0, appId)
        }.also {
            prefs.recentAppIds = it
            // The counter grows on every accepted call, including re-adding an id that was already
            // in the list.
            prefs.recentAppsCount = prefs.recentAppsCount + 1
            Logger.d("Added to recents: ${appInfo.packageName}.${appInfo.activityName}.${appInfo.uid}")
        }
    }
}
