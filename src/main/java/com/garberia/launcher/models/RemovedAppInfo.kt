/*
 * Deprecated record of a removed app with filter and home-screen flags; homeScreenOrder defaults
 * to -1 and lastRemoved to null.
 */
package com.garberia.launcher.models

import java.util.Date

@Deprecated("\"Removed\" flow will be deleted")
data class RemovedAppInfo(
    val packageName: String,
    val activityName: String,
    val uid: Int = 0,
    var filter: Boolean = true,
    var useActivityName: Boolean = false,
    var homeScreen: Boolean = false,
    var homeScreenOrder: Int = -1,
    val lastRemoved: Date? = null,
    val appSize: Long = 0L,
    var installDate: Long? = null,
)
