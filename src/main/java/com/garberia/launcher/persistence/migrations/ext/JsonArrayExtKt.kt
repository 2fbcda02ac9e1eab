/*
 * Emptiness checks for Gson JsonArray, where a null receiver also counts as empty, and a
 * second-element lookup that yields null when the array is shorter.
 */
package com.garberia.launcher.persistence.migrations.ext

import com.google.gson.JsonArray
import com.google.gson.JsonElement

fun JsonArray.isEmpty(): Boolean {
    return isJsonNull || size() == 0
}

fun JsonArray?.isNullOrEmpty(): Boolean {
    return this == null || isJsonNull || size() == 0
}

fun JsonArray.secondOrNull(): JsonElement? {
    return if (size() > 1) get(1) else null
}
