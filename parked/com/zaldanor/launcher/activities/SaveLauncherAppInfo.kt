/*
 * Suspending helper that saves an AppInfo through the activity's launcher view model.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo

internal suspend fun saveLauncherAppInfo(activity: LauncherActivity, info: AppInfo) {
        activity.launcherViewModel.saveAppInfo(info)
    }
