/*
 * Turns package names into app ids on the IO dispatcher, ignoring apps that look like legacy
 * shortcuts.
 */
package com.garberia.launcher.persistence.migrations.ext

import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.models.AppInfo
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
suspend fun AppInfoManager.getAppIdsByPackageName(
    packageNames: List<String>
): List<String> = withContext(Dispatchers.IO) {
    val allApps = getByPackageName(packageNames).filter { !isLegacyShortcut(it) }
    // Keeps the input order and drops names with no match; each id is the hashCode string of the
    // package name joined to the activity name.
    packageNames.mapNotNull { packageName ->
        allApps.firstOrNull { it.packageName == packageName }
            ?.let { (it.packageName + it.activityName).hashCode().toString() }
    }
}


fun isLegacyShortcut(appInfo: AppInfo): Boolean {
    val activityName = appInfo.activityName
    // An activity name that contains "http" or parses as a UUID marks a legacy shortcut.
    return activityName.contains("http") || runCatching { UUID.fromString(activityName) }.isSuccess
}
