/*
 * Wraps the activity's onAppInfoUpdated as a one-argument function object, so it can serve as an
 * AppInfo callback.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo
import kotlin.jvm.functions.Function1

internal class AppInfoUpdatedCallback(private val activity: LauncherActivity) : Function1<AppInfo, Unit> {
    override fun invoke(updatedAppInfo: AppInfo) {
        activity.onAppInfoUpdated(updatedAppInfo)
    }
}
