/*
 * Suspends until the activity's view model loads the folder list, then passes that whole list to
 * the callback.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo

internal class FolderListLoader(
    private val callback: (List<AppInfo>) -> Unit,
    private val activity: LauncherActivity
) {
    suspend operator fun invoke(refresh: Boolean) {
        callback(activity.launcherViewModel.loadFolderList())
    }
}
