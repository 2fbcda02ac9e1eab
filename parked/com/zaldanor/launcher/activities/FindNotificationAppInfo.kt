/*
 * Picks the folder app for a notification's package and user, preferring one whose label equals
 * the given label and otherwise falling back to the first folder app.
 */
package com.zaldanor.launcher.activities

import app.notification.NotificationInfo

internal suspend fun findNotificationAppInfo(label: String, activity: LauncherActivity, notification: NotificationInfo) = when {
            label.isEmpty() -> activity.launcherViewModel.findFirstFolderApp(notification.packageName, notification.userUid)
            else -> {
                // A null list becomes empty, so the fallback still runs.
                val folderApps = activity.launcherViewModel.findFolderApps(notification.packageName, notification.userUid).orEmpty()
                // The label match is exact and case-sensitive.
                val labelApp = folderApps.firstOrNull { label == it.label }

                when {
                    labelApp != null -> labelApp
                    else -> activity.launcherViewModel.findFirstFolderApp(notification.packageName, notification.userUid)
                }
            }
        }
