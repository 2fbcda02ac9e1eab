/*
 * Short PackageManager wrappers for toggling components, resolving intents, reading app size and
 * label, and finding home and web handlers. The component toggles and the size and label lookups
 * catch their failures and return quietly, null or a fallback.
 */
package app.util

import android.content.ComponentName
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.garberia.launcher.common.ONE_MB_BYTES
import com.garberia.launcher.common.extensions.getOrNullAndLog
import java.io.File

/**
 * Package/component helpers — short wrappers over [PackageManager].
 */
fun PackageManager.enableComponent(componentName: ComponentName) {
    // Any exception from the system call is caught and dropped, so a failed toggle is silent.
    runCatching {
        setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
    }
}

/**
 * Returns the component to its manifest-declared default state rather than forcing the disabled
 * state; DONT_KILL_APP keeps the app running.
 */
fun PackageManager.disableComponent(componentName: ComponentName) {
    runCatching {
        setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
            PackageManager.DONT_KILL_APP,
        )
    }
}

fun PackageManager.canResolveIntent(intent: Intent, flags: Int = 0): Boolean =
    resolveActivity(intent, flags) != null

/**
 * Note: returns the source APK size (publicSourceDir), not the full install
 * footprint.
 */
fun PackageManager.getAppSizeMb(packageName: String): Long? = try {
    // Integer division truncates, so an APK smaller than ONE_MB_BYTES reports 0. Only
    // NameNotFoundException is caught; it is logged and turned into null.
    File(getApplicationInfo(packageName, 0).publicSourceDir).length() / ONE_MB_BYTES
} catch (e: PackageManager.NameNotFoundException) {
    logAppSizeError(packageName, e)
    null
}

/**
 * Falls back to the plain, unbadged label if the user-badged lookup throws.
 */
fun PackageManager.getAppLabel(launcherActivityInfo: LauncherActivityInfo): String = runCatching {
    getUserBadgedLabel(launcherActivityInfo.label, launcherActivityInfo.user)
        .toString()
}
    .getOrNullAndLog() ?: launcherActivityInfo.label.toString()

fun PackageManager.isPlayStoreInstalled() = Intent(
    Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.homescreen"),
).resolveActivity(this) != null

fun PackageManager.isLauncherPackage(packageName: String): Boolean {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
    // MATCH_ALL asks the platform to skip any filtering of the results, so every resolved home
    // activity is compared by package name.
    return queryIntentActivities(intent, PackageManager.MATCH_ALL)
        .any { resolveInfo -> resolveInfo.activityInfo.packageName == packageName }
}

fun PackageManager.queryWebHandlers(): List<ResolveInfo> {
    val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.homescreen.example/"))
    return queryIntentActivities(intent, PackageManager.MATCH_ALL)
}
