/*
 * When a folder is reordered, logs which folder it was and then forces the home-screen list to
 * refresh. The folder appears only in the log text.
 */
package com.zaldanor.launcher.activities

import app.settings.Folder
import kotlin.jvm.functions.Function1

internal class FolderReorderedCallback(private val activity: LauncherActivity) : Function1<Folder, Unit> {
    override fun invoke(folder: Folder) {
        V9.a_2.a.a("Reordered apps for $folder, refreshing folders on home screen")
        activity.launcherListView.refresh(force = true)
    }
}
