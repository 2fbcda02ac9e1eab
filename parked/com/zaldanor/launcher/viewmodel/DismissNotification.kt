/*
 * Clears one notification through the view model's notifications manager, logging the outcome.
 */
package com.zaldanor.launcher.viewmodel

import com.garberia.launcher.models.NotificationInfo
import timber.log.Timber

internal suspend fun LauncherViewModel.removeNotification(notificationInfo: NotificationInfo) {
    // The result is only logged, never returned to the caller.
    val success = notificationsManager.clear(notificationInfo)
    Timber.d("Removing notification [${notificationInfo}] success - $success")
}
