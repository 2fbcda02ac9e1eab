/*
 * Holds one app's record, which Moshi's generated adapter maps to and from JSON through these
 * constructor properties.
 */
package com.zaldanor.launcher.models

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * packageName, label, icon, customLabel, InstallDate and the four custom icon fields have no
 * defaults, so every constructor call must pass them.
 */
@JsonClass(generateAdapter = true)
data class AppInfo(
    var packageName: String,
    var label: String,
    val icon: String?,
    var customLabel: String?,
    var activityName: String = "",
    var useActivityName: Boolean = false,
    var filter: Boolean = true,
    var homeScreen: Boolean = false,
    var homeScreenOrder: Int = -1,
    var lastLaunched: Date? = null,
    val launchCount: Long = 0,
    val appSize: Long = 0,
    var InstallDate: Long?,
    var customIcon: String?,
    var customIconBack: String?,
    var customIconFront: String?,
    var customIconMask: String?,
    var hidden: Boolean = false,
    var pinned: Boolean = false,
    var webShortcut: Boolean = false,
)
