/*
 * Collects each emitted app list into the app list view, first clearing stored launch times while
 * the recents preference is on.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.flow.FlowCollector

internal class AppListCollector(private val activity: LauncherActivity) : FlowCollector<List<AppInfo>> {
	override suspend fun emit(value: List<AppInfo>) {
		// While recents is on, every app that has a launch time gets it cleared and saved; the
		// flag is then switched off, so later emissions skip this pass.
		if (activity.prefs.isRecentsEnabled()) {
			value.forEach {
				if (it.lastLaunched != null) {
					it.lastLaunched = null
					getLauncherViewModelFrom(activity).saveAppInfo(it)
				}
			}
			activity.prefs.setRecentsEnabled(false)
		}

		val adapter = getAppListViewFrom(activity)
		// Sections and headers are rebuilt from the new items, so setItems must come before them,
		// and notifyChanged comes last.
		adapter.clear()
		adapter.setItems(value)
		adapter.refreshSections()
		adapter.refreshHeaders()
		adapter.notifyChanged()
	}
}
