/*
 * Helpers for folders kept beside app entries. Folders are matched to apps by name, and a folder
 * can be turned into an AppInfo for display. There are also helpers that remove or replace folders
 * in a list, and an older helper that groups a flat app list under the folder entries it contains.
 */
package com.zaldanor.launcher.extensions

import com.zaldanor.launcher.models.AppInfo
import com.zaldanor.launcher.models.Folder

@Deprecated("Remove this")
fun List<AppInfo>.extractFolderMapping(): Map<AppInfo, List<AppInfo>> {
    val folders = withIndex()
        .filter { it.value.isFolder }
    // Consecutive folder indices are paired: folders at 0, 3 and 5 give (0,3) and (3,5). Each
    // folder gets the items before the next folder, and the last folder is added separately with
    // everything after it.
    val mapping = folders
        .map { it.index }
        .zipWithNext()
        .toMutableList()
        .distinct()
    return when {
        folders.isEmpty() -> emptyMap()
        // A single folder has no pair to zip, so that folder gets everything after it.
        mapping.isEmpty() -> mapOf(
            this[folders.first().index] to slice(folders.first().index + 1..indices.last)
        )
        else -> mapping
            .map { pos ->
                this[pos.first] to slice(pos.first + 1 until pos.second)
            }
            .toMap() + (this[folders.last().index] to slice(folders.last().index + 1..indices.last))
    }
}

/**
 * A folder matches when its name equals the app's label, custom label or package name. The first
 * match is returned, or null if none match.
 */
fun List<Folder>.find(appInfo: AppInfo) = run {
    val contents = listOf(appInfo.label, appInfo.customLabel, appInfo.packageName)
    this.find { contents.contains(it.name) }
}

fun List<Folder>.mapAppInfo(): List<AppInfo> = map { it.toAppInfo() }

/**
 * Only the first matching folder is removed. It is returned, or null if nothing matched.
 */
fun MutableList<Folder>.removeFolder(appInfo: AppInfo): Folder? {
    val contents = listOf(appInfo.label, appInfo.customLabel, appInfo.packageName)
    val removed = this
        .withIndex()
        .firstOrNull { contents.contains(it.value.name) }
        ?.let {
            this.removeAt(it.index)
        }
    return removed
}

fun List<Folder>.removeFolder(appInfo: AppInfo): List<Folder> {
    val mutable = this.toMutableList()
    mutable.removeFolder(appInfo)
    return mutable.toList()
}

/**
 * The folder name fills every identifying field, and a missing home-screen order becomes -1.
 */
fun Folder.toAppInfo() = AppInfo(
    id = name,
    packageName = name,
    activityName = name,
    label = name,
    isSystem = false,
    category = "folder",
    isOnHomeScreen = isOnHomeScreen,
    homescreenOrder = homeScreenOrder ?: -1
)

/**
 * A null index appends the folder, a valid index replaces the folder there, and any other index
 * leaves the list unchanged.
 */
fun MutableList<Folder>.updateOrInsert(folder: Folder, index: Int? = null) {
    if (index == null) {
        this.add(folder)
    } else if (index in 0 until this.size) {
        this.removeAt(index)
        this.add(index, folder)
    }
}
