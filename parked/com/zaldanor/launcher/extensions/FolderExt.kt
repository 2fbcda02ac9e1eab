/*
 * Turns a flat app list into folder groups, and finds, removes, replaces or converts Folder
 * entries. A folder matches an AppInfo when the folder name equals the app's label, custom label
 * or package name. toAppInfo copies the folder name into all three fields, so a converted folder
 * matches its own entry.
 */
package com.zaldanor.launcher.extensions

import com.zaldanor.launcher.models.AppInfo
import com.zaldanor.launcher.models.Folder

/**
 * Each folder maps to the items after it, up to the next folder; items before the first folder are
 * dropped.
 */
@Deprecated("Remove this")
fun List<AppInfo>.extractFolderMapping(): Map<AppInfo, List<AppInfo>> {
    val folderMap = mutableMapOf<AppInfo, List<AppInfo>>()

    val folderIndexed = this.withIndex().filter { it.value.isFolder }
    val folderIndices = folderIndexed.map { it.index }
    // Consecutive folder indices become ranges, e.g. folders at 0, 3, 5 give (0,3) and (3,5); the
    // last folder gets the rest of the list.
    val ranges = folderIndices.zipWithNext().toMutableList().distinct()

    when {
        folderIndexed.isEmpty() ->
            return emptyMap()
        // One folder gives no pairs, so it takes every item after it.
        ranges.isEmpty() ->
            return mapOf(this[folderIndices.first()] to this.slice((folderIndices.first() + 1)..this.lastIndex))
        else ->
            folderMap.putAll(ranges.map { it.let { this[it.first] to this.slice((it.first + 1) until it.second) } }
                .toMap())
    }

    // zipWithNext leaves out the last folder, so it is added here with the rest of the list.
    folderMap[this[folderIndices.last()]] = this.slice((folderIndices.last() + 1)..this.lastIndex)

    return folderMap
}

fun List<Folder>.find(appInfo: AppInfo): Folder? =
    firstOrNull { it.name in listOf(appInfo.label, appInfo.customLabel, appInfo.packageName) }
fun MutableList<Folder>.removeFolder(appInfo: AppInfo): Folder? {
    val index = this.withIndex().firstOrNull { it.value.name in listOf(appInfo.label, appInfo.customLabel, appInfo.packageName) }?.index
    // Only the first matching folder is removed and returned; null means no name matched.
    return index?.let { this.removeAt(it) }
}

fun List<Folder>.removeFolder(appInfo: AppInfo): List<Folder> {
    val modifiableList = this.toMutableList()
    modifiableList.removeFolder(appInfo)
    return modifiableList.toList()
}

fun List<Folder>.mapAppInfo(): List<AppInfo> {
    return this.map { it.toAppInfo() }
}

/**
 * A missing home-screen order becomes -1.
 */
fun Folder.toAppInfo(): AppInfo =
    AppInfo(
        name = this.name,
        packageName = this.name,
        label = this.name,
        folderName = null,
        activityName = "folder",
        isOnHomeScreen = this.isOnHomeScreen,
        homeScreenOrder = this.homeScreenOrder ?: -1,
        shortcutInfo = null
    )

/**
 * An index outside the list leaves the list unchanged.
 */
fun MutableList<Folder>.updateOrInsert(folder: Folder, index: Int? = null) {
    if (index == null) {
        add(folder)
    } else {
        if (index >= 0 && size > index) {
            removeAt(index)
            add(index, folder)
        }
    }
}
