package app.backup

import app.appinfo2.AppInfoManager
import app.launcher.util.AppLabels
import app.settings.Folder
import app.sorting.SortType

class FolderSorter(private val upsertFolder: UpsertFolder, private val appInfoManager: AppInfoManager) {

    fun sortFolder(folder: Folder, sortType: SortType) {
        val apps = AppLabels.getAppInfos(appInfoManager, folder)
        val sorted = when (sortType) {
            // Sorting ignores case and prefers the custom label, so a renamed app sorts by the
            // name the user sees.
            SortType.ASCENDING -> apps.sortedBy { it.customLabel?.lowercase() ?: it.label.lowercase() }
            SortType.DESCENDING -> apps.sortedByDescending { it.customLabel?.lowercase() ?: it.label.lowercase() }
        }
        upsertFolder.upsert(folder.name, sorted)
    }
}
