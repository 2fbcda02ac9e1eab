/*
 * Holds a function string, untyped items and an order, each with defaults.
 */
package com.zaldanor.launcher.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LauncherAppItems(
    val function: String = "",
    val items: List<Any> = mutableListOf(),
    val order: Int = 0,
)
