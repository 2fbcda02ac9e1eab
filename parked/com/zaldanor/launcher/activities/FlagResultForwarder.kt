/*
 * Loads recent apps from the launcher view model and passes them, typed only as Any, to the result
 * callback.
 */
package com.zaldanor.launcher.activities

internal class FlagResultForwarder(
	private val result: (Any) -> Unit,
	private val activity: LauncherActivity,
) {
	suspend fun invokeWithFlag(flag: Boolean) {
		val viewModel = getLauncherViewModelFrom(activity)
		result(viewModel.loadRecentApps())
	}
}
