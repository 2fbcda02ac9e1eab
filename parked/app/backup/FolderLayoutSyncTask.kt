/*
 * Restores the home-screen layout from a backup by matching each backed-up app or folder to the
 * apps and folders installed now, then saving the changed app list and folder list. A single pass
 * over the backup items fills shared maps: restored apps with their positions, label overrides,
 * folders to show, and load issues. These maps are then applied to every cached app and every
 * stored folder. Apps not named in the backup are taken off the home screen. Folders are written
 * before apps are saved, so a failed app save can still leave the folder list changed.
 */
package app.backup

import app.storage.readItems
import app.storage.writeItems
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.models.ShortcutType

internal suspend fun BackupRestorer.syncFolderLayout(
    homeScreenBackup: HomeScreenBackup,
): HomeScreenAppItemsRestoreResult {
    // An empty backup returns a null app list, while every later return carries a list.
    if (homeScreenBackup.items.isEmpty()) {
        return HomeScreenAppItemsRestoreResult(
            itemLoadIssues = emptyList(),
            didRestore = false,
            updatedApps = null
        )
    }
    // The fallback source is read only when the primary source returns no apps.
    val initialApps = appInfoManager.getAllAppInfos().ifEmpty {
        appInfoManager.getAppInfosFallback().orEmpty()
    }
    val cachedApps = initialApps.toMutableList()
    // The lookup is a snapshot of cachedApps and has to be rebuilt whenever that list grows.
    var appLookup = buildAppLookup(cachedApps)
    val existingFolders = preferences.readItems()
    val itemLoadIssues = mutableListOf<RestoreSummaryDetail>()
    val restoredApps = mutableListOf<AppInfo>()
    // If two stored folders share a name, only the later one stays in this map.
    val orderedHomeScreenFolders = existingFolders.associateBy { it.name }
    var folderListChanged = false
    val importedAppLabels = mutableMapOf<Int, String>()
    val restoredFoldersToMarkVisible = mutableMapOf<String, Int>()
    val hasFolderItems = homeScreenBackup.items.any { it is HomeScreenItemBackup.FolderItemBackup }
    // A backup with no folder items is treated as a legacy backup, so existing folder positions
    // are kept.
    val usesLegacyOrder = !hasFolderItems
    val legacyOrder = if (usesLegacyOrder) {
        existingFolders.mapNotNull { it.homeScreenOrder }.toSet()
    } else {
        emptySet()
    }
    var didChange = false

    homeScreenBackup.items.forEachIndexed { index, item ->
        when (item) {
            is HomeScreenItemBackup.HiddenItemBackup -> {
                val appCountBefore = cachedApps.size
                val match = findAppForIdentity(cachedApps, item, appLookup)
                // findAppForIdentity can append to cachedApps, so the lookup is rebuilt when the
                // count changes and later items can match the new entry.
                if (cachedApps.size != appCountBefore) {
                    appLookup = buildAppLookup(cachedApps)
                }
                if (match == null) {
                    // Only plain apps and browser apps are reported as missing; other unmatched
                    // shortcuts are skipped without a report.
                    if (item.shortcutType == ShortcutType.NONE || item.isBrowserApp()) {
                        itemLoadIssues += RestoreSummaryDetail(
                            reason = RestoreSummaryDetailReason.MissingApp,
                            itemLabel = item.formatAppLabel()
                        )
                    }
                } else if (match.activityName != "folder") {
                    if (item.isConvertedWebShortcutApp()) {
                        itemLoadIssues.addWebShortcutsWarning()
                    }
                    didChange = true
                    if (hasFolderItems) {
                        // The order is the item's index in the whole backup list, so folder items
                        // and skipped items leave gaps in the numbering.
                        restoredApps += match.copy(homeScreenOrder = index)
                    } else {
                        // Legacy backups list each app only once on the home screen
                        val matchKey = AppInfo.computeKey(match.packageName, match.activityName, match.uid)
                        // Legacy duplicates are compared by key, and the first occurrence keeps
                        // its place in the list.
                        if (restoredApps.none {
                                AppInfo.computeKey(it.packageName, it.activityName, it.uid) == matchKey
                            }
                        ) {
                            restoredApps += match
                        }
                    }
                    if (item.hasAppLabelOverride()) {
                        // If an app appears more than once, its first label override wins.
                        importedAppLabels.putIfAbsent(
                            AppInfo.computeKey(match.packageName, match.activityName, match.uid),
                            item.label
                        )
                    }
                }
            }

            is HomeScreenItemBackup.FolderItemBackup -> {
                if (orderedHomeScreenFolders.containsKey(item.name)) {
                    didChange = true
                    // If a folder name appears twice, the folder keeps its first index.
                    restoredFoldersToMarkVisible.putIfAbsent(item.name, index)
                } else {
                    itemLoadIssues += RestoreSummaryDetail(
                        reason = RestoreSummaryDetailReason.MissingFolder,
                        itemLabel = item.name
                    )
                }
            }
        }
    }

    // Apps that the lookup added to cachedApps are dropped here, because initialApps is returned.
    if (!didChange) {
        return HomeScreenAppItemsRestoreResult(
            itemLoadIssues = itemLoadIssues,
            didRestore = false,
            updatedApps = initialApps
        )
    }

    // Example: existing folders at orders {0, 2} and three restored apps give those apps the
    // orders 1, 3 and 4.
    val updatedOrderByKey = if (usesLegacyOrder) {
        // Legacy backups put the apps on the positions not taken by existing folders
        restoredApps.zip(
            generateSequence(0) { it + 1 }
                .filterNot(legacyOrder::contains)
                .take(restoredApps.size)
                .toList()
        ).associate { (app, order) ->
            AppInfo.computeKey(app.packageName, app.activityName, app.uid) to order
        }
    } else {
        // For a duplicated app, associate keeps the index of its last occurrence.
        restoredApps.associate { app ->
            AppInfo.computeKey(app.packageName, app.activityName, app.uid) to app.homeScreenOrder
        }
    }

    val reMappedApps = cachedApps.map { app ->
        val key = AppInfo.computeKey(app.packageName, app.activityName, app.uid)
        val newOrder = updatedOrderByKey[key]
        val updated = if (newOrder == null) {
            if (app.activityName == "folder") {
                app
            } else {
                // An app that is already off the home screen is kept as the same instance, which
                // keeps the list comparison below cheap.
                if (!app.homeScreen && app.homeScreenOrder == -1) {
                    app
                } else {
                    app.copy(
                        homeScreen = false,
                        homeScreenOrder = -1
                    )
                }
            }
        } else {
            app.copy(
                homeScreen = true,
                homeScreenOrder = newOrder
            )
        }

        // The label override is applied on top of the order change and only copies the app when
        // the label differs.
        importedAppLabels[key]?.let { label ->
            if (updated.customLabel != label) {
                updated.copy(customLabel = label)
            } else {
                updated
            }
        } ?: updated
    }

    val updatedFolders = existingFolders.map { folder ->
        val newOrder = if (usesLegacyOrder) {
            folder.homeScreenOrder
        } else {
            // A folder with no entry in the map gets a null order.
            restoredFoldersToMarkVisible[folder.name]
        }
        // Legacy backups keep the existing folder orders; otherwise folders missing from the
        // backup get a null order, which removes them from the home screen.
        if (folder.homeScreenOrder == newOrder) {
            folder
        } else {
            folder.copy(homeScreenOrder = newOrder)
        }
    }

    // Folders are written before apps are saved, and a failed app save does not undo this write.
    if (updatedFolders != existingFolders) {
        preferences.writeItems(updatedFolders)
        folderListChanged = true
    }

    // If nothing differs from the loaded list, the save is skipped.
    if (reMappedApps == initialApps) {
        return HomeScreenAppItemsRestoreResult(
            itemLoadIssues = itemLoadIssues,
            didRestore = didChange || folderListChanged,
            updatedApps = initialApps
        )
    }

    val persisted = appInfoManager.saveAppInfos(reMappedApps)
    // When the save fails, the stored apps stay as they were, so the original list is returned and
    // only a folder change counts as a restore.
    if (!persisted) {
        itemLoadIssues += RestoreSummaryDetail(
            reason = RestoreSummaryDetailReason.HomeScreenAppLayoutSaveFailed
        )
        return HomeScreenAppItemsRestoreResult(
            itemLoadIssues = itemLoadIssues,
            didRestore = folderListChanged,
            updatedApps = initialApps
        )
    }
    val didRestore = didChange || persisted
    return HomeScreenAppItemsRestoreResult(
        itemLoadIssues = itemLoadIssues,
        didRestore = didRestore,
        updatedApps = reMappedApps
    )
}
