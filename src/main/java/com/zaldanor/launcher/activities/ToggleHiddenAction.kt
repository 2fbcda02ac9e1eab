/*
 * Flips an app's filter flag on each call, so two calls restore it.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo

internal object ToggleHiddenAction : (AppInfo, Int) -> Unit {
	override fun invoke(app: AppInfo, status: Int) {
		app.filter = !app.filter
	}
}
