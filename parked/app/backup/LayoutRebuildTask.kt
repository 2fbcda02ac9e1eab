/*
 * Rebuilds the folder list from a backup by resolving each folder's app references against the
 * current apps. The resolved folders replace the stored folders, and the app list is reordered
 * with any imported labels. The app list is saved only if it changed.
 */
package app.backup

import app.settings.Folder
import app.storage.readItems
import app.storage.writeItems
import com.garberia.launcher.models.AppInfo

internal suspend fun BackupRestorer.rebuildLayout(
    folders: List<FolderBackup>,
): FolderItemsRestoreResult {
    // An empty backup clears the stored folders and still counts as a restore, with no apps
    // returned.
    if (folders.isEmpty()) {
        val existingFolders = preferences.readItems()
        if (existingFolders.isNotEmpty()) {
            preferences.writeItems(emptyList())
        }
        return FolderItemsRestoreResult(
            updatedApps = emptyList(),
            didRestore = true
        )
    }
    val initialApps = appInfoManager.getAllAppInfos().ifEmpty {
        appInfoManager.getAppInfosFallback().orEmpty()
    }
    val currentApps = initialApps.toMutableList()
    var appLookup = buildAppLookup(currentApps)
    val restoredFolderEntries = mutableListOf<Folder>()
    val restoredFolderApps = mutableListOf<AppInfo>()
    val importedLabels = mutableMapOf<String, String>()

    folders.forEach { folderBackup ->
        val result = restoreFolderItems(
            folderBackup = folderBackup,
            currentApps = currentApps,
            appLookup = appLookup,
            appsToImport = restoredFolderApps,
            importedAppLabels = importedLabels
        )
        // restoreFolderItems can add apps to currentApps, so the lookup is rebuilt when its id
        // count no longer matches the list size.
        if (currentApps.size != appLookup.byId.size) {
            appLookup = buildAppLookup(currentApps)
        }
        // Folders whose apps could not be resolved are dropped; folders that were empty in the backup are kept.
        if (result.isNotEmpty() || folderBackup.appRefs.isEmpty()) {
            restoredFolderEntries += Folder(folderBackup.name, result, null)
        }
    }

    val existingFolders = preferences.readItems()
    // The restored folders replace the stored list as a whole, so folders missing from the backup
    // are removed.
    if (restoredFolderEntries != existingFolders) {
        preferences.writeItems(restoredFolderEntries)
    }

    val reorderedApps = restoreFolderItemsOrder(
        currentApps = currentApps,
        importedAppLabels = importedLabels
    )

    // The result of this save is not checked and does not affect didRestore.
    if (reorderedApps != initialApps) {
        appInfoManager.saveAppInfos(reorderedApps)
    }

    // The restore counts only if at least one folder was kept.
    val didRestore = restoredFolderEntries.isNotEmpty()

    return FolderItemsRestoreResult(
        updatedApps = restoredFolderApps,
        didRestore = didRestore
    )
}
