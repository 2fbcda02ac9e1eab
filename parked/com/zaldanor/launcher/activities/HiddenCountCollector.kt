/*
 * Shows each emitted app list in the app list view, then counts the hidden apps among it and
 * reports that number to the notifications page.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo
import hidden.HiddenAppChecker
import kotlinx.coroutines.flow.FlowCollector

internal class HiddenCountCollector(private val activity: LauncherActivity) : FlowCollector<List<AppInfo>> {
	override suspend fun emit(value: List<AppInfo>) {
		updateHiddenCount(value)
	}

	private suspend fun updateHiddenCount(list: List<AppInfo>) {
		val adapter = getAppListViewFrom(activity)
		adapter.clear()
		adapter.setItems(list)
		adapter.refreshSections()
		adapter.refreshHeaders()
		adapter.notifyChanged()
		// Items whose filter flag is set are dropped first, so only the rest are checked against
		// the hidden-app rules.
		val filteredList = list.filterNot { it.filter }
		// Matching reads the activity's prefs at emit time, so a prefs change takes effect on the
		// next emission.
		val hiddenCount = filteredList.count { item ->
			HiddenAppChecker.matches(activity.prefs, item)
		}

		// Example: 10 unfiltered items with 3 matching gives 7 visible; the hidden count, 3, is what
		// gets passed to setHiddenCount.
		val visibleCount = filteredList.size - hiddenCount
		getNotificationsPageFrom(activity).setHiddenCount(hiddenCount)
	}
}
