/*
 * Moves pinned apps from a JSON array of package names under the legacy key to a JSON list of app
 * ids under the new key. The ids are resolved through AppInfoManager.
 */
package com.zaldanor.launcher.persistence.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import com.zaldanor.launcher.managers.AppInfoManager
import com.zaldanor.launcher.persistence.Migration
import com.zaldanor.launcher.persistence.migrations.ext.getAppIdsByPackageName
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class Migration0To1 @Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val gson: Gson
) : Migration<SharedPreferences>(0, 1) {
    companion object {
        internal const val LEGACY_KEY = "_prefs.PINNED_PACKAGES"
        internal const val NEW_KEY = "prefs.PINNED_APP_IDS"
    }

    @Throws(InterruptedException::class)
    override fun migrate(dataStore: SharedPreferences) {
        // An absent legacy key yields "[]", which takes the empty path below.
        val pinnedPackagesJson = dataStore.getString(LEGACY_KEY, "[]")
        val arrayType = object : TypeToken<JsonArray>() {}.type
        val pinnedPackages: JsonArray = Gson().fromJson(pinnedPackagesJson, arrayType)

        // Nothing to convert, but the legacy key is still dropped so it is not read again.
        if (pinnedPackages.isJsonNull || pinnedPackages.size() == 0) {
            dataStore.edit {
                remove(LEGACY_KEY)
            }

            return
        }

        val pinnedPackagesList = pinnedPackages
            .map { it.asString }

        // Blocks the calling thread until the suspending lookup returns, so the migration finishes
        // synchronously.
        val pinnedAppIds = runBlocking {
            appInfoManager.getAppIdsByPackageName(pinnedPackagesList)
        }

        // Removal and write share one edit block, so both are applied together.
        dataStore.edit {
            remove(LEGACY_KEY)
            putString(NEW_KEY, gson.toJson(pinnedAppIds))
        }
    }
}
