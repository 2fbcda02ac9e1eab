/*
 * Finds browsers by asking the package manager for activities that handle a VIEW intent on an
 * https URL, using MATCH_ALL. isBrowserApp reports whether any of those activities belongs to the
 * given package.
 */
package com.zaldanor.launcher.extensions

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

fun PackageManager.isBrowserApp(packageName: String): Boolean = queryBrowserActivities().any { it.activityInfo.packageName == packageName }

fun PackageManager.queryBrowserActivities(): List<ResolveInfo> {
    val browserActivities = queryIntentActivities(
        Intent(
            Intent.ACTION_VIEW
        ).setData(
            Uri.parse("https://www.sample-site.example/")
        ),
        PackageManager.MATCH_ALL
    )
    return browserActivities
}
