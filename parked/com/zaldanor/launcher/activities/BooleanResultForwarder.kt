/*
 * Loads the saved apps order from the launcher view model and hands it to the result callback.
 */
package com.zaldanor.launcher.activities

internal class BooleanResultForwarder(
	private val result: (Any) -> Unit,
	private val activity: LauncherActivity,
) {
	suspend fun invoke(flag: Boolean) {
		val viewModel = getLauncherViewModelFrom(activity)
		result(viewModel.loadAppsOrder())
	}
}
