/*
 * Coroutine body that runs three steps in order: it records a clear-all for a copy of the
 * notifications page's current list, refreshes installed apps, then schedules the thanks.
 */
package com.zaldanor.launcher.activities

import kotlinx.coroutines.CoroutineScope

class NotificationsSyncCoroutine(
    private val activity: LauncherActivity,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        activity
            .actionsViewModel
            .trackNotificationsClearAll(activity.getNotificationsPage().listNotifications.toList())
        activity.getLauncherViewModel().refreshInstalledApps()
        activity.getLauncherViewModel().scheduleSayThanks()
    }
}
