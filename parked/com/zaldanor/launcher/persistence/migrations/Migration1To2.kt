/*
 * Converts recent packages into a JSON list of app ids under the new key. The packages are stored
 * as one comma-separated string under the legacy key.
 */
package com.zaldanor.launcher.persistence.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import com.zaldanor.launcher.managers.AppInfoManager
import com.zaldanor.launcher.persistence.Migration
import com.zaldanor.launcher.persistence.migrations.ext.getAppIdsByPackageName
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class Migration1To2 @Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val gson: Gson
) : Migration<SharedPreferences>(1, 2) {
    companion object {
        internal const val LEGACY_KEY = "_prefs.RECENT_PACKAGES"
        internal const val NEW_KEY = "prefs.RECENT_APP_IDS"
    }

    @Throws(InterruptedException::class)
    override fun migrate(dataStore: SharedPreferences) {
        // An absent key ends the migration with no edits; "a,b" becomes ["a", "b"].
        val packages = dataStore.getString(LEGACY_KEY, null)?.split(",") ?: return

        if (packages.isEmpty()) {
            dataStore.edit { remove(LEGACY_KEY) }
            return
        }

        // Same blocking lookup as the pinned-apps migration, turning package names into app ids.
        val lastOpenedAppIds = runBlocking {
            appInfoManager.getAppIdsByPackageName(packages)
        }

        // The legacy key is removed in the same edit that writes the ids.
        dataStore.edit {
            remove(LEGACY_KEY)
            putString(NEW_KEY, gson.toJson(lastOpenedAppIds))
        }
    }
}
