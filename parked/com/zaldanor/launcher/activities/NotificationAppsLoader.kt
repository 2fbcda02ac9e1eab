/*
 * Suspends until the activity's view model returns the notification apps, then passes the
 * resulting list to the callback once.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo

internal class NotificationAppsLoader(
    private val callback: (List<AppInfo>) -> Unit,
    private val activity: LauncherActivity
) {
    suspend operator fun invoke(refresh: Boolean) {
        callback(activity.launcherViewModel.awaitNotificationApps())
    }
}
