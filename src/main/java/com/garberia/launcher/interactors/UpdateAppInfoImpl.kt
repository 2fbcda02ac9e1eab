/*
 * Refreshes an app's stored size, label and icon from its launcher activity. The size comes from
 * LauncherApps on Android O and later, or from PackageManager before that, and falls back to the
 * stored size if the lookup fails. The icon is rendered and saved to a file on the primary
 * dispatcher. The updated copy is written through AppInfoManager only when it differs from the
 * input; otherwise false is returned.
 */
package com.garberia.launcher.interactors

import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.Build
import app.render.support.BitmapProcessor
import app.render.support.IconsHelper
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.extensions.getAppSizeInMegabytes
import com.garberia.launcher.common.extensions.getLabelOrBadged
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.interactors.extensions.loadIconBitmapOrNull
import com.garberia.launcher.models.AppInfo
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdateAppInfoImpl @Inject constructor(
    private val packageManager: PackageManager,
    private val iconsHelper: IconsHelper,
    private val appInfoManager: AppInfoManager,
    private val launcherApps: LauncherApps,
    private val bitmapper: BitmapProcessor,
    private val dispatchers: CoroutineContextProvider
) : UpdateAppInfo {
    override suspend fun invoke(
        appInfo: AppInfo,
        launcherActivityInfo: LauncherActivityInfo
    ): Boolean {
        val appSize = (
            runCatching {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        launcherApps.getAppSizeInMegabytes(
                            appInfo.packageName,
                            launcherActivityInfo.user
                        )
                    }
                    else -> {
                        packageManager.getAppSizeInMegabytes(appInfo.packageName)
                    }
                }
            }
        ).getOrNullAndLog() ?: appInfo.appSize

        // A label equal to the package name counts as having no real label, so the stored label is
        // kept instead.
        val oldLabel = packageManager.getLabelOrBadged(
            launcherActivityInfo
        ).takeIf { it != launcherActivityInfo.componentName.packageName }
            ?: appInfo.label

        val iconBitmap = withContext(dispatchers.primaryProvider) {
            launcherActivityInfo.loadIconBitmapOrNull(bitmapper)
        }

        val iconFile = withContext(dispatchers.primaryProvider) {
            // The file name combines package, activity name and uid, so entries that differ in any
            // of these get separate icon files.
            iconsHelper.saveBitmap(
                bitmap = iconBitmap,
                filename = "appIcon.${appInfo.packageName}.${appInfo.activityName}${appInfo.uid}"
            )
        }

        val appInfoWithNewIcon = appInfo.copy(
            label = oldLabel,
            icon = iconFile,
            appSize = appSize
        )

        // Data-class equality skips the write when nothing changed; otherwise the result of the
        // update is returned.
        return when (appInfoWithNewIcon != appInfo) {
            true -> appInfoManager.update(appInfoWithNewIcon)
            else -> false
        }
    }
}
