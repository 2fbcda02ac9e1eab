/*
 * Emptiness checks and bounds-checked second-element lookup for Gson JSON arrays.
 */
package com.zaldanor.launcher.persistence.migrations.ext

import com.google.gson.JsonArray
import com.google.gson.JsonElement

fun JsonArray.isEmpty(): Boolean = isJsonNull || size() == 0

/**
 * A null receiver counts as empty.
 */
fun JsonArray?.isNullOrEmpty(): Boolean = this == null || isJsonNull || size() == 0

fun JsonArray.secondOrNull(): JsonElement? = if (size() > 1) get(1) else null
