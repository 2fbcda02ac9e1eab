/*
 * Creates, updates or deletes a named folder in the stored item list, then writes the list back
 * and shows a toast. Apps become integer keys via AppInfo.computeKey, and the list is saved before
 * the message is built.
 */
package app.backup

import android.content.Context
import android.widget.Toast
import app.logging.Logger
import app.prefs.AppPreferences
import app.settings.Folder
import app.storage.readItems
import app.storage.writeItems
import com.garberia.launcher.models.AppInfo

class UpsertFolder(
    private val context: Context,
    private val prefs: AppPreferences,
) {

    fun createFolder(folderName: String, apps: List<AppInfo>, pinToTop: Boolean = false) {
        val appInfoIds = apps.map { i -> AppInfo.computeKey(i.packageName, i.activityName, i.uid) }
        saveFolderAndNotify(folderName, appInfoIds, pinToTop)
    }

    /**
     * Appends when there is no index; otherwise replaces the folder in place, keeping its
     * position, and ignores an index outside the list.
     */
    private fun insertFolderItem(list: MutableList<Folder>, folder: Folder, index: Int?) {
        if (index == null) {
            list.add(folder)
        } else if (index in list.indices) {
            list.removeAt(index)
            list.add(index, folder)
        }
    }

    private fun saveFolderAndNotify(folderName: String, appInfoIds: List<Int>, pinToTop: Boolean) {
        val list = prefs.readItems().toMutableList()
        // Only the first folder whose name matches is edited.
        val found = list.withIndex().find { i -> i.value.name == folderName }

        // An empty app list deletes an existing folder with that name; pinToTop sets
        // homeScreenOrder to 0, otherwise an edit keeps the old order.
        val newFolder = when {
            appInfoIds.isEmpty() -> {
                found?.let { list.removeAt(it.index); null }
            }
            found == null -> {
                // new folder
                Folder(folderName, appInfoIds = appInfoIds, homeScreenOrder = if (pinToTop) 0 else null)
            }
            else -> {
                // edit folder
                found.value.copy(
                    appInfoIds = appInfoIds,
                    homeScreenOrder = if (pinToTop) 0 else found.value.homeScreenOrder,
                )

            }
        }

        newFolder?.let { insertFolderItem(list, it, found?.index) }

        prefs.writeItems(list)

        val message = when (found) {
            null -> {
                Logger.d("Added folder: $newFolder")
                context.getString(R.string.folder_added).format(folderName)
            }
            else -> {
                Logger.d("Updated folder: $newFolder")
                context.getString(R.string.folder_updated).format(folderName)
            }
        }
        // Any exception from creating or showing the toast is caught, leaving the already saved
        // list as written.
        runCatching { Toast.makeText(context, message, Toast.LENGTH_SHORT)?.show() }
    }
}
