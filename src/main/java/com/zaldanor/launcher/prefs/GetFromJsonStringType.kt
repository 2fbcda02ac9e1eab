/*
 * Parses JSON text into the reified type T with a new Gson, keeping generic arguments through
 * TypeToken.
 */
package com.zaldanor.launcher.prefs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> getFromJsonString(jsonString: String): T? {
    val type: Type = object : TypeToken<T>() {}.getType()
    return Gson().fromJson(jsonString, type)
}
