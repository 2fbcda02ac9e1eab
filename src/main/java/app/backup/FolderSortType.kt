package app.backup

import app.appinfo2.AppInfoManager
import app.launcher.util.SortOrders
import app.launcher.util.getLabels
import app.model.SortType
import app.settings.Folder

class FolderSortType(
    private val appInfoManager: AppInfoManager
) {
    /**
     * Detects the order from the folder's current labels on each call; nothing is stored.
     */
    fun getFolderFlow(folder: Folder): SortType {
        val labels = getLabels(appInfoManager, folder)
        val sortOrder = SortOrders.detectOrder(labels)
        return sortOrder
    }
}
