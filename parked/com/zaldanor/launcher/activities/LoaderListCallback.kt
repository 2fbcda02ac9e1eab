/*
 * Takes the loaded item list, saves it in the background, and reopens the loader modal as a
 * three-option prompt whose choice refreshes installed apps.
 */
package com.zaldanor.launcher.activities

import androidx.lifecycle.lifecycleScope
import com.zaldanor.launcher.R
import kotlinx.coroutines.launch

class LoaderListCallback(
    private val activity: LauncherActivity,
) : (List<LoaderListItem>) -> Unit {

    override fun invoke(listsAll: List<LoaderListItem>) {
        // The save runs on the io dispatcher and is not awaited, so the modal below can appear
        // before it finishes.
        activity.lifecycleScope.launch(
            activity.getLauncherViewModel().dispatchers.io
        ) {
            activity.getLauncherViewModel().saveAppList(listsAll)
        }
        val strings = listOf(
            activity.getString(R.string.unhide_message),
            activity.getString(R.string.clear_hidden_apps_message),
            activity.getString(R.string.cancel_message)
        )
        activity.getActivityBinding().loaderModal.show("")
        activity.getActivityBinding().loaderModal.hideProgress()
        activity.getActivityBinding().loaderModal.showOptions(
            strings.toTypedArray()
        ) {
            // The launch uses the lifecycle scope's default dispatcher, so the refresh is
            // cancelled if the activity is destroyed.
            activity.lifecycleScope.launch {
                activity.getLauncherViewModel().refreshInstalledApps()
            }
        }
    }
}
