@file:JvmName("AppInfoExtensionsKt")

package com.garberia.launcher.persistence.extensions

import com.garberia.launcher.models.AppInfo

/**
 * Calculates the app's ID based on a legacy identifier.
 */
@Deprecated("Use `AppInfoId` instead")
val AppInfo.legacyId: Int
    get() = (packageName + activityName).hashCode()
