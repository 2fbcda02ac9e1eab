/*
 * Looks up the app the view model returns for a gesture and launches it, or starts app selection
 * for that gesture.
 */
package com.zaldanor.launcher.activities

import app.selection.AppSelectionContract
import app.settings.GestureAction
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.CoroutineScope

internal class SelectAppCoroutine(
	private val activity: LauncherActivity,
	private val gesture: GestureAction,
) {
	suspend fun invoke(scope: CoroutineScope) {
		val appInfo: AppInfo? = getLauncherViewModelFrom(activity).loadSortedApps(gesture)
		// A null result sends the user into the selection flow for this gesture through the
		// activity's launcher; a non-null app is launched directly.
		if (appInfo == null) {
			val launcher = activity.selectAppActivityLauncher
			AppSelectionContract.addGestureSelection(launcher, activity, gesture)
		} else {
			activity.appsInstalledHelper.launchAppForAppInfo(activity, appInfo)
		}
	}
}
