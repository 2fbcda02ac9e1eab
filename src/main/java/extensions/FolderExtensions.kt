package extensions

import app.settings.Folder
import com.garberia.launcher.models.AppInfo

/**
 * The stored folder that a folder entry of a list stands for: the one named as the entry shows.
 */
fun List<Folder>.findMatchingFolder(appInfo: AppInfo): Folder? =
    firstOrNull { it.name == (appInfo.customLabel ?: appInfo.label) }
