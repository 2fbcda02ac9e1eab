/*
 * Reads an int preference as null when absent or stored as -1.
 */
package com.zaldanor.launcher.prefs

import android.content.SharedPreferences

fun SharedPreferences.getIntOrNull(key: String): Int? {
    val int = getInt(key, -1)
    return if (int != -1) int else null
}
