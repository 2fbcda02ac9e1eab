/*
 * Resolves a folder's stored app ids to AppInfo records and labels, preferring each app's custom
 * label.
 */
package app.launcher.util

import app.settings.Folder
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.models.AppInfo

context(AppInfoManager)
fun Folder.getAppInfos(): List<AppInfo> {
    return appInfoIds.resolveApps()
}

context(AppInfoManager)
fun Folder.getLabels(): List<String> {
    return getAppInfos().map { it.customLabel ?: it.label }
}
