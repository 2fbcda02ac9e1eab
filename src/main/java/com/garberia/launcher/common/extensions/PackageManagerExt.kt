/*
 * PackageManager helpers for app size, intent resolution, component enabled state, browser and
 * store detection, and badged labels. Several calls are wrapped in runCatching, so failures are
 * dropped or logged instead of thrown.
 */
package com.garberia.launcher.common.extensions

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import com.garberia.launcher.common.ONE_MB_BYTES
import java.io.File

fun PackageManager.getAppSizeInMegabytes(packageName: String): Long {
    val applicationInfo = getApplicationInfo(packageName, 0)
    return File(applicationInfo.publicSourceDir).length() / ONE_MB_BYTES
}

fun PackageManager.isResolvable(intent: Intent, flags: Int = 0): Boolean {
    return resolveActivity(intent, flags) != null
}

/**
 * Any exception from setComponentEnabledSetting is discarded; DONT_KILL_APP keeps the app running
 * after the state change.
 */
fun PackageManager.resetComponentEnabledState(componentName: ComponentName) {
    runCatching {
        setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP)
    }
}

fun PackageManager.forceEnableComponentState(componentName: ComponentName) {
    runCatching {
        setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }
}

/**
 * A generic https VIEW intent serves as the probe; MATCH_ALL lists every handler, not only default
 * ones.
 */
fun PackageManager.queryBrowserActivities(): List<ResolveInfo> {
    val browserIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.launcher.example/"))
    return queryIntentActivities(
        browserIntent,
        @SuppressLint("InlinedApi") PackageManager.MATCH_ALL,
    )
}

/**
 * Queries all browser handlers on each call and returns true if any belongs to the package.
 */
fun PackageManager.isBrowserApp(packageName: String): Boolean {
    return queryBrowserActivities().any { it.activityInfo.packageName == packageName }
}

/**
 * True when some activity resolves a market details URI.
 */
fun PackageManager.hasPlayStore(): Boolean {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("market://details?id=com.zaldanor.launcher")
    )
    val resolveInfo = intent.resolveActivity(this)
    return resolveInfo != null
}

/**
 * If badging throws, the failure is logged and the plain activity label is used instead.
 */
fun PackageManager.getLabelOrBadged(launcherActivityInfo: LauncherActivityInfo): String {
    return runCatching {
        getUserBadgedLabel(launcherActivityInfo.label, launcherActivityInfo.user).toString()
    }.getOrNullAndLog() ?: launcherActivityInfo.label.toString()
}
