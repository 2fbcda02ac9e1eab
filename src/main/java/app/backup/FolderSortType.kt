package app.backup

import app.launcher.util.detectOrder
import app.launcher.util.getLabels
import app.settings.Folder
import app.sorting.SortType
import com.garberia.launcher.AppInfoManager

class FolderSortType(
    private val appInfoManager: AppInfoManager
) {
    /**
     * Detects the order from the folder's current labels on each call, ignoring case as FolderSorter
     * sorts; nothing is stored.
     */
    fun detectSortType(folder: Folder): SortType? {
        val labels = with(appInfoManager) { folder.getLabels() }.map { it.lowercase() }
        val sortOrder = labels.detectOrder()
        return sortOrder
    }
}
