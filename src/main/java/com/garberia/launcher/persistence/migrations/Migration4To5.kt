/*
 * Removes the legacy pro-enabled flag during the move from version 4 to 5 and leaves all other
 * keys untouched.
 */
package com.garberia.launcher.persistence.migrations

import android.content.SharedPreferences
import com.garberia.launcher.persistence.Migration
import javax.inject.Inject

class Migration4To5 @Inject constructor() : Migration<SharedPreferences>(4, 5) {
    /**
     * apply writes the removal asynchronously, without blocking the caller.
     */
    override fun migrate(dataStore: SharedPreferences) {
        val editor = dataStore.edit()
        editor.remove(LEGACY_PRO_ENABLED)
        editor.apply()
    }
}

private const val LEGACY_PRO_ENABLED = "_prefs.PRO_ENABLED"
