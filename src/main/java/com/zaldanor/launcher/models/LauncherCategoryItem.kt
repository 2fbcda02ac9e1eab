/*
 * Describes one app by name, order, package and activity, each defaulted.
 */
package com.zaldanor.launcher.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LauncherCategoryItem(
    val name: String = "",
    val order: Int = 0,
    val packageName: String = "",
    val activityName: String = ""
)
