/*
 * On each invocation, passes the app, which may be null, straight to the activity's uninstall
 * handler.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo

internal class UninstallClickListener(
    private val activity: LauncherActivity
) : (AppInfo?) -> Unit {
    override fun invoke(appInfo: AppInfo?) {
        activity.onUninstallClickListener(appInfo)
    }
}
