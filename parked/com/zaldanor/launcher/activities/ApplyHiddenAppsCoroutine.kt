/*
 * Persists the app list captured at construction through the launcher view model each time it is
 * invoked.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.CoroutineScope

internal class ApplyHiddenAppsCoroutine(
	private val activity: LauncherActivity,
	private val list: List<AppInfo>,
) {
	suspend fun invoke(scope: CoroutineScope) {
		getLauncherViewModelFrom(activity).saveAppList(list)
	}
}
