/*
 * Converts stored app ids from the older hash-based form to the keys built by AppInfo.computeKey,
 * using the apps from the AppInfoManager as the lookup table. The recent list, the pinned list and
 * each folder's ids are rewritten in separate coroutines, and runBlocking holds migrate until all
 * three finish. The legacy removed-from-home key is then deleted.
 */
package com.garberia.launcher.persistence.migrations

import android.content.SharedPreferences
import app.persistence.Migration
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.persistence.extensions.folders
import com.zaldanor.launcher.prefs.Prefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class Migration3to4 @Inject constructor(
    private val prefs: Prefs,
    private val appInfoManager: AppInfoManager,
    private val dispatchers: CoroutineContextProvider,
) : Migration<SharedPreferences>(3, 4) {

    /**
     * Parses the string under the key with Gson into the reified type, and returns null when the
     * key is absent, so callers fall back to an empty list with orEmpty.
     */
    private inline fun <reified T> SharedPreferences.getFromJsonString(key: String): T? {
        val gson = Gson()
        val type = object : TypeToken<T>() {}.type
        val stringValue = getString(key, null)
        return gson.fromJson<T>(stringValue, type)
    }

    override fun migrate(dataStore: SharedPreferences, isFreshInstall: Boolean) = runBlocking {
        // Legacy ids were the hash of package name + activity name; map them to the generated ids.
        val oldIdsWithAppInfo = appInfoManager.readAll()
            ?.associate { (it.packageName + it.activityName).hashCode() to AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
            .orEmpty()

        // mapNotNull drops any id with no match in the lookup, so an app that readAll no longer
        // returns leaves the list instead of keeping a stale id.
        launch(dispatchers.primaryProvider) {
            val recentAppIds = dataStore.getFromJsonString<List<Int>>(RECENT_APP_IDS).orEmpty()
            prefs.recentAppIds = recentAppIds.mapNotNull { oldIdsWithAppInfo[it] }
        }

        launch(dispatchers.primaryProvider) {
            val pinnedAppIds = dataStore.getFromJsonString<List<Int>>(PINNED_APP_IDS).orEmpty()
            prefs.pinnedAppIds = pinnedAppIds.mapNotNull { oldIdsWithAppInfo[it] }
        }

        launch(dispatchers.primaryProvider) {
            // Only each folder's app id list changes; the other folder fields are copied over as
            // they are.
            val folders = prefs.folders.map { it.copy(appInfoIds = it.appInfoIds.mapNotNull { appId -> oldIdsWithAppInfo[appId] }) }
            prefs.folders = folders
        }

        val editor = dataStore.edit()
        editor.remove(LEGACY_REMOVED_APP_FROM_HOME)
        editor.apply()
    }
}

private const val RECENT_APP_IDS = "prefs.RECENT_APP_IDS"

private const val PINNED_APP_IDS = "prefs.PINNED_APP_IDS"

private const val LEGACY_REMOVED_APP_FROM_HOME = "prefs.REMOVED_APP_FROM_HOME"
