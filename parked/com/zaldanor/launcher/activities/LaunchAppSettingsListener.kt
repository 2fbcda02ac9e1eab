/*
 * Function object that passes an app and its edit flag unchanged to the activity's app-settings
 * handler.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo

internal class LaunchAppSettingsListener(
    private val activity: LauncherActivity
) : (AppInfo, Boolean) -> Unit {
    override fun invoke(appInfo: AppInfo, isEdit: Boolean) {
        activity.listenerLaunchAppSettings(appInfo, isEdit)
    }
}
