/*
 * Sorts a folder's apps by their shown name and hands them back to upsertFolder under the same
 * folder name in that order.
 */
package app.backup

import app.launcher.util.getAppInfos
import app.settings.Folder
import app.sorting.SortType
import com.garberia.launcher.AppInfoManager

class FolderSorter(private val upsertFolder: UpsertFolder, private val appInfoManager: AppInfoManager) {

    fun sortFolder(folder: Folder, sortType: SortType) {
        val apps = with(appInfoManager) { folder.getAppInfos() }
        val sorted = when (sortType) {
            // The custom label is used when set, else the label; both are lowercased in the
            // default locale, so the comparison ignores case.
            SortType.ASCENDING -> apps.sortedBy { it.customLabel?.lowercase() ?: it.label.lowercase() }
            SortType.DESCENDING -> apps.sortedByDescending { it.customLabel?.lowercase() ?: it.label.lowercase() }
        }
        upsertFolder.createFolder(folder.name, sorted)
    }
}
