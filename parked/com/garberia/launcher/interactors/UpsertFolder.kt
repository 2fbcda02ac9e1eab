/*
 * Saves, replaces or deletes a named folder of app ids in the folder list kept in Prefs, then
 * shows a toast. invoke turns apps into ids. upsert reads the whole list, edits a mutable copy and
 * writes it back in one assignment. updateOrInsert does the positional replace, so an updated
 * folder keeps its place in the order.
 */
package com.garberia.launcher.interactors

import android.content.Context
import android.widget.Toast

import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.persistence.extensions.folders
import com.garberia.launcher.values.Folder
import com.zaldanor.launcher.prefs.Prefs

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import timber.log.Timber

class UpsertFolder @Inject constructor(
    @ApplicationContext private val context: Context,
    private val prefs: Prefs
) {

    /**
     * A null index appends the folder. An in-range index replaces that slot in place. An
     * out-of-range index leaves the list unchanged.
     */
    private fun updateOrInsert(folders: MutableList<Folder>, folder: Folder, index: Int? = null) {
        when {
            index == null -> folders.add(folder)
            folders.indices.contains(index) -> {
                folders.removeAt(index)
                folders.add(index, folder)
            }
        }
    }

    private fun upsert(folderName: String, appInfoIds: List<Int>) {
        val folders = prefs.folders.toMutableList()
        // Only the first folder with a matching name is found, and its index is reused for the
        // replace.
        val folderIndex = folders.withIndex().find { it.value.name == folderName }

        // An empty app list removes an existing folder instead of saving it
        val folder = when {
            appInfoIds.isNotEmpty() -> folderIndex?.value?.copy(appInfoIds = appInfoIds)
                ?: Folder(folderName, appInfoIds, null)

            // With no ids and no match, nothing is added or removed, but the list is still written
            // back and a toast is shown.
            folderIndex != null -> null.also { folders.removeAt(folderIndex.index) }
            else -> null
        }

        folder?.let { updateOrInsert(folders, it, folderIndex?.index) }
        prefs.folders = folders

        // The label depends only on whether the name was found before the edit, not on which
        // branch above ran.
        val labelId = when (folderIndex) {
            null -> {
                Timber.d("Added folder: $folder")
                R.string.apps_folder_created
            }

            else -> {
                Timber.d("Updated folder: $folder")
                R.string.apps_folder_updated
            }
        }
        val message = String.format(context.getString(labelId), folderName)
        Toast.makeText(context, message, Toast.LENGTH_LONG)?.show()
    }

    fun invoke(folderName: String, apps: List<AppInfo>) {
        val appInfoIds = apps.map { AppInfo.generateId(it.packageName, it.activityName, it.uid) }
        upsert(folderName, appInfoIds)
    }
}
