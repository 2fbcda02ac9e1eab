/*
 * Forwards a possibly null AppInfo to the activity's uninstall click handler. A null value is
 * passed on and not filtered here.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo
import kotlin.jvm.functions.Function1

internal class UninstallClickReference(private val activity: LauncherActivity) : Function1<AppInfo?, Unit> {
    override fun invoke(info: AppInfo?) {
        activity.onUninstallClickListener(info)
    }
}
