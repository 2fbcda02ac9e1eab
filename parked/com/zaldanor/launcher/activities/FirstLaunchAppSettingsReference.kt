/*
 * Function object that passes an AppInfo and a Boolean flag unchanged to the activity's
 * listenerLaunchAppSettings, wherever a two-argument callback is expected.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo
import kotlin.jvm.functions.Function2

internal class FirstLaunchAppSettingsReference(private val activity: LauncherActivity) : Function2<AppInfo, Boolean, Unit> {
    override fun invoke(appInfo: AppInfo, flag: Boolean) {
        activity.listenerLaunchAppSettings(appInfo, flag)
    }
}
