/*
 * Rewrites recent apps from a comma-separated package-name string under LEGACY_KEY into a JSON
 * list of app ids under NEW_KEY, looked up through appInfoManager; both exit paths remove
 * LEGACY_KEY.
 */
package com.garberia.launcher.persistence.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import app.persistence.Migration
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.persistence.migrations.ext.getAppIdsByPackageName
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class Migration1To2 @Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val gson: Gson,
) : Migration<SharedPreferences>(1, 2) {
    override fun migrate(dataStore: SharedPreferences, isFreshInstall: Boolean) {
        // "a,b" splits into listOf("a","b"), but a stored empty string splits into listOf(""), so
        // only a missing key reaches the empty branch.
        val legacyRecentPackages = dataStore.getString(LEGACY_KEY, null)
            ?.split(",") ?: listOf()

        if (legacyRecentPackages.isEmpty()) {
            dataStore.edit { remove(LEGACY_KEY) }
            return
        }

        // runBlocking waits for the lookup so the edit below has its result.
        val recentApps = runBlocking {
            appInfoManager.getAppIdsByPackageName(legacyRecentPackages)
        }

        dataStore.edit {
            remove(LEGACY_KEY)
            putString(NEW_KEY, gson.toJson(recentApps))
        }
    }

    companion object {
        const val LEGACY_KEY = "_prefs.RECENT_PACKAGES"
        const val NEW_KEY = "prefs.RECENT_APP_IDS"
    }
}
