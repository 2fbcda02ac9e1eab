/*
 * Records a launch in the saved recent-apps list. The app is looked up on the primary dispatcher,
 * and folders, home-screen entries and hidden entries are ignored. The id is then moved or
 * inserted at the front of a list capped at eight, and the list and a raised launch counter are
 * written back to prefs.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class TrackAppLaunchForRecents @Inject constructor(
    private val prefs: Prefs,
    private val appInfoManager: AppInfoManager,
    private val dispatchers: CoroutineContextProvider
) {
    suspend operator fun invoke(id: Int) {
        val appInfo = withContext(dispatchers.primaryProvider) {
            appInfoManager.readByAllIds(listOf(id))?.firstOrNull()?.takeIf {
                it.activityName != "folder" && !it.homeScreen && !it.hidden
            }
        } ?: return // Invalid app. Do nothing

        val ids = prefs.recentAppIds.toMutableList()
        val alreadyAt = ids.indexOf(id)
        // At most 8 recent apps are kept
        if (alreadyAt == -1 && ids.size == 8) {
            // Remove last app when adding a new one
            ids.removeAt(ids.lastIndex)
        } else if (alreadyAt != -1) {
            // Remove old position of the app
            ids.removeAt(alreadyAt)
        }
        // The list is kept newest first, so launching 7 with [3, 5, 7] stored gives [7, 3, 5].
        ids.add(0, id)

        prefs.recentAppIds = ids

        // The counter rises on every accepted launch, repeats included.
        prefs.recentAppsCount = prefs.recentAppsCount + 1

        Timber.d("Added to recents: ${appInfo.packageName}.${appInfo.activityName}.${appInfo.uid}")
    }
}
