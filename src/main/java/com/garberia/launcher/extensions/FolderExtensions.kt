/*
 * Converts Folder records into AppInfo rows whose activityName is "folder", and edits lists of
 * folders. A folder matches an app when its name equals the app's label, custom label or package
 * name. The deprecated mapping splits a flat list at its folder rows into each folder and the apps
 * that follow it.
 */
package com.garberia.launcher.extensions

import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.Folder

@Deprecated("Remove this")
fun List<AppInfo>.extractFolderMapping(): Map<AppInfo, List<AppInfo>> {
    val indexedAppInfoList = this.withIndex()
        .filter { it.value.activityName == "folder" }
    // Pairs each folder index with the next one. For folders at 0, 3 and 5 this gives (0,3) and
    // (3,5), so folder 0 owns items 1..2 and folder 3 owns item 4. The last folder is added
    // separately and owns everything to the end.
    val folderIndexes =
        indexedAppInfoList.map { it.index }
            .zipWithNext()
            .toMutableList()
            .distinct()

    return when {
        indexedAppInfoList.isEmpty() -> mapOf()
        // With a single folder row, that folder gets everything after it.
        folderIndexes.isEmpty() -> indexedAppInfoList.first().let { mapOf(it.value to this.slice((it.index + 1)..this.lastIndex)) }
        else -> folderIndexes
            .map { this[it.first] to this.slice((it.first + 1) until it.second) }
            .toMap() + indexedAppInfoList.last().let { it.value to this.slice((it.index + 1)..this.lastIndex) }
    }
}

fun List<Folder>.find(appInfo: AppInfo): Folder? {
    val keys = listOf(appInfo.label, appInfo.customLabel, appInfo.packageName)
    return this.firstOrNull { keys.contains(it.name) }
}

fun List<Folder>.mapAppInfo(): List<AppInfo> {
    return this.map { it.toAppInfo() }
}

fun MutableList<Folder>.removeFolder(appInfo: AppInfo): Folder? {
    val keys = listOf(appInfo.label, appInfo.customLabel, appInfo.packageName)
    // Removes only the first match, and returns null when no folder matches.
    val iv = this.withIndex().firstOrNull { keys.contains(it.value.name) } ?: return null
    return removeAt(iv.index)
}

fun List<Folder>.removeFolder(appInfo: AppInfo): List<Folder> {
    return this.toMutableList().apply { removeFolder(appInfo) }.toList()
}

fun Folder.toAppInfo(): AppInfo {
    return AppInfo(
        label = name,
        packageName = name,
        icon = null,
        customLabel = name,
        activityName = "folder",
        homeScreen = homeScreenOrder != null,
        homeScreenOrder = homeScreenOrder ?: -1
    )
}

/**
 * Replaces the folder at [index] with [folder], or appends [folder] when [index] is null.
 */
fun MutableList<Folder>.updateOrInsert(folder: Folder, index: Int? = null) {
    // An index outside the list leaves it unchanged.
    when (index) {
        null -> add(folder)
        in indices -> {
            removeAt(index)
            add(index, folder)
        }
        else -> {}
    }
}
