/*
 * Describes an app entry by package and activity name, with mutable flags and a home-screen order.
 */
package com.zaldanor.launcher.models

import java.util.Date

/**
 * Data-class equality compares every field, so entries differing only in filter or homeScreenOrder
 * are unequal.
 */
data class RemovedAppInfo(
    val packageName: String,
    val activityName: String,
    var filter: Boolean = true,
    var useActivityName: Boolean = false,
    var homeScreen: Boolean = false,
    var homeScreenOrder: Int = -1,
    val lastRemoved: Date? = null,
    val appSize: Long = 0,
    var InstallDate: Long? = null
)
