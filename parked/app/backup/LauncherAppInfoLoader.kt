/*
 * Refreshes one stored app entry from a launcher activity by recomputing its size, label and icon,
 * and writes it back only when something changed. The size comes from LauncherApps for the
 * activity's user on API 26 and later, and from PackageManager on older versions. The icon is
 * rendered and saved on the primary dispatcher. The Boolean result is whatever saveAppInfo
 * returns, or false when the refreshed copy equals the input.
 */
package app.backup

import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.Build
import app.appinfo2.AppInfoManager
import app.intents.ProviderHolder
import app.launcher.util.getIcon
import app.render.support.BitmapProcessor
import app.render.support.IconsHelper
import app.util.ResultUtils
import app.util.getAppLabel
import app.util.getAppSizeMb
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.withContext

class LauncherAppInfoLoader(
    private val packageManager: PackageManager,
    private val iconsHelper: IconsHelper,
    private val appInfoManager: AppInfoManager,
    private val launcherApps: LauncherApps,
    private val bitmapper: BitmapProcessor,
    private val dispatchers: ProviderHolder,
) : AppInfoLoader {

    override suspend fun loadAppInfo(appInfo: AppInfo, info: LauncherActivityInfo): Boolean {
        // The lookup runs inside runCatching, so a throwing size query does not abort the refresh;
        // when ResultUtils yields null, the stored appSize is kept.
        val newSize = ResultUtils.getOrNull(runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                launcherApps.getAppSizeMb(appInfo.packageName, info.user)
            } else {
                packageManager.getAppSizeMb(appInfo.packageName)
            }
        }) ?: appInfo.appSize
        // A label equal to the bare package name counts as no real label, so the previously stored
        // label is kept instead.
        val label = packageManager.getAppLabel(info)
            .takeIf { it != info.componentName.packageName }
            ?: appInfo.label

        val appIcon = withContext(dispatchers.primaryProvider) {
            info.getIcon(bitmapper)
        }
        val iconInternalStorage = withContext(dispatchers.primaryProvider) {
            iconsHelper.saveBitmap(
                appIcon,
                "appIcon.${appInfo.packageName}.${appInfo.activityName}${appInfo.uid}"
            )
        }
        val updatedAppInfo = appInfo.copy(
            label = label,
            appIcon = iconInternalStorage,
            appSize = newSize
        )
        // Comparing the copy with the original skips a write when size, label and icon reference
        // are all unchanged.
        return if (updatedAppInfo != appInfo) {
            appInfoManager.saveAppInfo(updatedAppInfo)
        } else {
            false
        }
    }
}
