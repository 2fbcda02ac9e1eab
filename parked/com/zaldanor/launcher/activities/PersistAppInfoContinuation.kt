package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo
import java.util.Date

/** Coroutine that updates the last launch time of an app and saves it. */
internal class PersistAppInfoContinuation(
    private val appInfo: AppInfo,
    private val activity: LauncherActivity,
){
    suspend fun run() {
        // In incognito mode the timestamp is cleared rather than left as it was, so no record of
        // the launch remains.
        if (!activity.prefs.isIncognitoMode) {
            // Save the launch time
            appInfo.setLastLaunched(Date())
        } else if (activity.prefs.isIncognitoMode) {
            appInfo.setLastLaunched(null)
        }

        // The app info is saved in both modes, so in incognito mode the cleared timestamp is saved
        // too.
        activity.getLauncherViewModelFrom().saveAppInfo(appInfo)
    }
}
