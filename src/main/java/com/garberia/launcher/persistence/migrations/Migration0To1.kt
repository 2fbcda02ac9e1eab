/*
 * Rewrites pinned apps from a JSON array of package names under LEGACY_KEY into a JSON list of app
 * ids under NEW_KEY, looked up through appInfoManager; both exit paths remove LEGACY_KEY.
 */
package com.garberia.launcher.persistence.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import app.persistence.Migration
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.persistence.migrations.ext.getAppIdsByPackageName
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class Migration0To1 @Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val gson: Gson,
) : Migration<SharedPreferences>(0, 1) {

    override fun migrate(dataStore: SharedPreferences, isFreshInstall: Boolean) {
        val jsonString = dataStore.getString(LEGACY_KEY, "[]")
        val jsonArray =  Gson().fromJson<JsonArray>(
            jsonString,
            object : TypeToken<JsonArray>() {}.type
        )

        // A missing key falls back to "[]", so an absent or empty list only drops LEGACY_KEY and
        // leaves NEW_KEY unwritten.
        if (jsonArray.isJsonNull || jsonArray.size() == 0) {
            dataStore.edit {
                remove(LEGACY_KEY)
            }
            return;
        }

        val pinnedApps = runBlocking {
            // Each entry is read as a string, e.g. ["a.b","c.d"] gives listOf("a.b","c.d").
            val pinnedPackages = jsonArray.map { it.asString }
            appInfoManager.getAppIdsByPackageName(pinnedPackages)
        }

        // The removal and the write share one edit, so they are applied together.
        dataStore.edit {
            remove(LEGACY_KEY)
            putString(NEW_KEY, gson.toJson(pinnedApps))
        }
    }

    companion object {
        const val LEGACY_KEY = "_prefs.PINNED_PACKAGES"
        const val NEW_KEY = "prefs.PINNED_APP_IDS"
    }
}
