/*
 * Reads a string preference and parses it with Gson, either into a reified type or into a raw
 * JsonArray.
 */
package com.garberia.launcher.persistence.migrations.ext

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

@Deprecated("Use kotlinx serialization")
inline fun <reified T> SharedPreferences.getFromJsonString(key: String): T {
    val json = this.getString(key, null)
    // The anonymous TypeToken subclass keeps the full generic type of the reified T, so nested
    // generics survive parsing.
    return Gson().fromJson(json, object : TypeToken<T>() {}.type)
}

@Deprecated("Use kotlinx serialization")
fun SharedPreferences.getJsonArray(key: String): JsonArray? {
    val json = this.getString(key, null)
    return Gson().fromJson(json, object : TypeToken<JsonArray>() {}.type)
}
