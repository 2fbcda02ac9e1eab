package com.zaldanor.launcher.persistence.migrations.ext

import com.zaldanor.launcher.managers.AppInfoManager
import com.zaldanor.launcher.models.AppInfo
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Result follows the order of packageNames, not the lookup order; names with no match, or matching
 * only legacy shortcuts, are dropped, and a name matching several apps yields the first found.
 */
suspend fun AppInfoManager.getAppIdsByPackageName(
    packageNames: List<String>
): List<String> {
    // Lookup runs on the IO dispatcher so callers on the main thread are not blocked.
    return withContext(Dispatchers.IO) {
        getByPackageName(packageNames)
            .filter { !isLegacyShortcut(it) }
            .let { apps ->
                packageNames.mapNotNull { packageName ->
                    apps.find { it.packageName == packageName }?.id?.toString()
                }
            }
    }
}

fun isLegacyShortcut(appInfo: AppInfo): Boolean {
    // In previous implementations there were some legacy shortcuts
    // Such actions were listed with packageName but as reference they had website url
    // or a UUID, which was stored under activityName field
    val activityName = appInfo.activityName
    // Either a URL-like reference or any parseable UUID in activityName marks a legacy shortcut.
    val isLegacyShortcut = activityName.contains("http")
        || runCatching { UUID.fromString(activityName) }.isSuccess
    return isLegacyShortcut
}
