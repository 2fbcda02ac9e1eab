/*
 * Contract for refreshing a stored app entry from its launcher activity; it returns a Boolean.
 */
package com.garberia.launcher.interactors

import android.content.pm.LauncherActivityInfo
import com.garberia.launcher.models.AppInfo

interface UpdateAppInfo {
    suspend operator fun invoke(
        appInfo: AppInfo,
        launcherActivityInfo: LauncherActivityInfo
    ): Boolean
}
