/*
 * Ignores its Int argument and refreshes both lists: the launcher list view by a forced refresh,
 * then the app list view by a reload.
 */
package com.zaldanor.launcher.activities

import kotlin.jvm.functions.Function1

internal class ListsRefreshCallback(private val activity: LauncherActivity) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        activity.launcherListView.refresh(force = true)
        activity.appListView.reload()
    }
}
