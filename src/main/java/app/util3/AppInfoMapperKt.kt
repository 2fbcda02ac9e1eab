/*
 * Maps settings folders to AppInfo entries, and finds the folder named after an app's label,
 * custom label or package name.
 */
package app.util3

import app.settings.Folder
import com.garberia.launcher.models.AppInfo

/**
 * Returns the first folder in list order that matches any key, or null if none does.
 */
fun List<Folder>.findMatchingItem(appInfo: AppInfo): Folder? {
    val matchKeys = listOf(appInfo.label, appInfo.customLabel, appInfo.packageName)
    return firstOrNull { folder -> matchKeys.any { key -> folder.name == key } }
}

fun List<Folder>.toAppInfoList(): List<AppInfo> = map { it.toAppInfo() }

/**
 * Folder entries use activity name "folder", which loadIcon checks. An unset homeScreenOrder
 * becomes -1.
 */
fun Folder.toAppInfo(): AppInfo = AppInfo(
    name,
    name,
    null,
    name,
    "folder",
    homeScreen = hasHomeScreenOrder(),
    homeScreenOrder = homeScreenOrder ?: -1,
    customIcon = null,
    customIconMask = null,
    customIconBack = null,
)
