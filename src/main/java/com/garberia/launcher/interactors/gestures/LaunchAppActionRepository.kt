/*
 * Reads and writes an integer target id in SharedPreferences for each selection key, storing it
 * under a fixed prefix joined with that key.
 */
package com.garberia.launcher.interactors.gestures

import android.content.SharedPreferences
import javax.inject.Inject

private const val PREFIX_LAUNCH_APP_TARGET_ID = "TARGET_APP_ID_"

class LaunchAppActionRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    fun getTargetAppInfoId(selectionKey: String): Int {
        // Returns -1 when no id has been stored for this selection key.
        return sharedPreferences.getInt("$PREFIX_LAUNCH_APP_TARGET_ID$selectionKey", -1)
    }

    fun setTargetAppId(selectionKey: String, id: Int) {
        with(sharedPreferences.edit()) {
            putInt("$PREFIX_LAUNCH_APP_TARGET_ID$selectionKey", id)
            // Because apply is asynchronous, later reads see the new id at once, but it is written
            // to disk afterwards.
            apply()
        }
    }
}
