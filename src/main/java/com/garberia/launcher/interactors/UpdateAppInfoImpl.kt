package com.garberia.launcher.interactors

import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.Build
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.extensions.getAppSizeInMegabytes
import com.garberia.launcher.common.extensions.getLabelOrBadged
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.common.utils.Bitmapper
import com.garberia.launcher.common.utils.IconsHelper
import com.garberia.launcher.interactors.extensions.loadIconBitmapOrNull
import com.garberia.launcher.models.AppInfo
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdateAppInfoImpl @Inject constructor(
    private val packageManager: PackageManager,
    private val iconsHelper: IconsHelper,
    private val appInfoManager: AppInfoManager,
    private val launcherApps: LauncherApps,
    private val bitmapper: Bitmapper,
    private val dispatchers: CoroutineContextProvider
) : UpdateAppInfo {
    override suspend fun invoke(
        appInfo: AppInfo,
        launcherActivityInfo: LauncherActivityInfo
    ): Boolean {
        // Android O and later read the size through LauncherApps for the activity's user, older
        // versions through PackageManager. Any failure is logged and the stored size is kept.
        val appSize = getOrNullAndLog(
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
        ) ?: appInfo.appSize

        // A label equal to the bare package name is treated as missing, so the stored label stays.
        val oldLabel = getLabelOrBadged(
            packageManager, launcherActivityInfo
        ).takeIf { it != launcherActivityInfo.componentName.packageName }
            ?: appInfo.label

        val iconBitmap = withContext(dispatchers.IO) {
            launcherActivityInfo.loadIconBitmapOrNull(bitmapper)
        }

        // The file id joins package, activity name and uid, so entries differing only in uid get
        // separate files.
        val iconFile = withContext(dispatchers.IO) {
            iconsHelper.createFile(
                iconBitmap = iconBitmap,
                iconFileId = "appIcon.${appInfo.packageName}.${appInfo.activityName}${appInfo.uid}"
            )
        }

        val appInfoWithNewIcon = appInfo.copy(
            label = oldLabel,
            iconFile = iconFile,
            appSize = appSize
        )

        // Data class equality decides. Nothing is written when label, icon file and size all
        // match, and the result is then false.
        return when (appInfoWithNewIcon != appInfo) {
            true -> appInfoManager.update(appInfoWithNewIcon)
            else -> false
        }
    }
}
