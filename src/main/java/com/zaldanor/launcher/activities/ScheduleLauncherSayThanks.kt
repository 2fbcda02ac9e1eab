/*
 * Suspending helper that calls scheduleSayThanks on the activity's launcher view model.
 */
package com.zaldanor.launcher.activities

internal suspend fun scheduleLauncherSayThanks(activity: LauncherActivity) {
            activity.launcherViewModel.scheduleSayThanks()
        }
