/*
 * Parses a stored preference string with Gson into a reified type or a JsonArray.
 */
package com.zaldanor.launcher.persistence.migrations.ext

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

inline fun <reified T> SharedPreferences.getFromJsonString(key: String): T {
    val jsonString = getString(key, null)
    // Reification keeps T's generic arguments in the TypeToken.
    val type = object : TypeToken<T>() {}.type
    return Gson().fromJson(jsonString, type)
}

fun SharedPreferences.getJsonArray(key: String): JsonArray? {
    // A missing key gives null, which Gson parses to null.
    val jsonString = getString(key, null)
    val type = object : TypeToken<JsonArray>() {}.type
    return Gson().fromJson(jsonString, type)
}
