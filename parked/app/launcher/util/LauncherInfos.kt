/*
 * Turns a LauncherActivityInfo into the launcher's AppInfo and AppKey records, and matches it
 * against a stored AppKey by component and user id. toAppInfo collects the label, icon, size and
 * install date, then writes the icon through the caller's createIconFile callback and stores the
 * path that callback returns. The size, install-date and icon lookups catch their own failures, so
 * a failure gives a null icon or a zero value instead of an exception.
 */
package app.launcher.util

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import app.sort.AppKey
import app.util.appSizeMb
import app.util.getAppSizeMb
import app.util.valueOrNull
import app.util.isWorkProfile
import app.util.userId
import app.util.Logger
import app.image.BitmapProcessor
import com.garberia.launcher.models.AppInfo

fun LauncherActivityInfo.getLabel(pm: PackageManager): String =
    pm.getUserBadgedLabel(label, user).toString()

fun LauncherActivityInfo.getIcon(bitmapper: BitmapProcessor): Bitmap? {
    return try {
        val drawable =
            if (user.isWorkProfile) getIcon(0) else getBadgedIcon(0)
        bitmapper.toBitmap(drawable)
    } catch (e: Exception) {
        Logger.error(e, "Failed to load icon for ${describe()}")
        null
    }
}

fun LauncherActivityInfo.describe(): String {
    // If building the full description throws, only the component name is returned.
    return runCatching { "$label, $componentName, $user" }.valueOrNull()
        ?: componentName.toString()
}

fun LauncherActivityInfo.matches(appData: AppKey): Boolean {
    return componentName == ComponentName(appData.packageName, appData.activityName) && user.userId == appData.userId
}

fun LauncherActivityInfo.toAppKey(): AppKey {
    return AppKey(componentName.packageName, name, user.userId)
}

fun LauncherActivityInfo.toAppInfo(
    launcherApps: LauncherApps,
    pm: PackageManager,
    createIconFile: (Bitmap?, String?) -> String?,
    bitmapper: BitmapProcessor,
): AppInfo {
    val packageName = componentName.packageName
    val uid = user.userId
    val dataSize = runCatching {
        // API 26 and up read the size per user through LauncherApps, while older versions use
        // PackageManager; any failure gives 0.
        if (Build.VERSION.SDK_INT >= 26) {
            launcherApps.getAppSizeMb(packageName, user)
        } else {
            pm.appSizeMb(packageName)
        }
    }.valueOrNull() ?: 0L
    // A package that cannot be looked up gets an install date of 0.
    val installDate = runCatching { pm.getPackageInfo(packageName, 0).firstInstallTime }
        .valueOrNull() ?: 0L
    val appLabel = getLabel(pm)
    val className = name
    // The icon name joins package, class and user id, so package a.b, class a.b.Main and user 0
    // give appIcon.a.b.a.b.Main0.
    val iconFilePath = createIconFile(getIcon(bitmapper), "appIcon.$packageName.$className$uid")
    // The usage-history fields start as null for a freshly built record.
    return AppInfo(
        packageName,
        appLabel,
        iconFilePath,
        null,
        className,
        appSizeMb = dataSize,
        uid = uid,
        installDate = installDate,
        top2TimeBucketsMillis = null,
        top2TimeBucketDaysSinceEpoch = null,
        top2AppSizeDeltaMb = null,
        lastSeenAtMs = null,
    )
}
