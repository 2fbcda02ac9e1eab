/*
 * Rewrites stored app ids from the old hash form to ids made by AppInfo.generateId, using the apps
 * appInfoManager currently reports. One old-to-new lookup table is built first. Three coroutines
 * then convert the recent list, the pinned list and the saved items, and each drops any old id
 * with no match. runBlocking waits for those children, so migrate returns only after all three
 * writes have finished.
 */
package app.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import app.appinfo2.AppInfoManager
import app.coroutines.DispatcherProvider
import app.persistence.Migration
import app.prefs.AppPreferences
import app.storage.readItems
import app.storage.writeItems
import com.garberia.launcher.models.AppInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AppIdsMigration(
    private val prefs: AppPreferences,
    private val appInfoManager: AppInfoManager,
    private val dispatchers: DispatcherProvider
) : Migration<SharedPreferences>(3, 4) {
    override fun migrate(dataStore: SharedPreferences, isFreshInstall: Boolean) = runBlocking {
        // A null result counts as no apps, so no old id can map and all three lists end up empty.
        val appInfos = appInfoManager.getAppInfos()
            ?: emptyList()
        // Old ids were the hash of package and activity name; map them to the new ids.
        val mapping = appInfos.associate {
            (it.packageName + it.activityName).hashCode() to
                AppInfo.generateId(it.packageName, it.activityName, it.user)
        }

        launch(dispatchers.primary) {
            // Gson returns null for the null string of a missing key, and the elvis operator then
            // turns that into an empty list.
            val recentAppIds = Gson().fromJson<List<Int>>(
                dataStore.getString("prefs.RECENT_APP_IDS", null),
                object : TypeToken<List<Int>>() {}.type
            )
                ?: emptyList()
            prefs.recentAppIds = recentAppIds.mapNotNull {
                mapping[it]
            }
        }

        launch(dispatchers.primary) {
            val pinnedAppIds = Gson().fromJson<List<Int>>(
                dataStore.getString("prefs.PINNED_APP_IDS", null),
                object : TypeToken<List<Int>>() {}.type
            )
                ?: emptyList()
            prefs.pinnedAppIds = pinnedAppIds.mapNotNull {
                mapping[it]
            }
        }

        launch(dispatchers.primary) {
            // Each item keeps its other fields and loses only the ids that have no mapping.
            val items = prefs.readItems().map {
                it.copy(appInfoIds = it.appInfoIds.mapNotNull { id -> mapping[id] })
            }
            prefs.writeItems(items)
        }

        dataStore.edit {
            remove("prefs.REMOVED_APP_FROM_HOME")
        }
    }

}
