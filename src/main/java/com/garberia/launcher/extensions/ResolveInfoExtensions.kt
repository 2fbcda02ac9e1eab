package com.garberia.launcher.extensions

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import timber.log.Timber

/**
 * Loads the icon of this activity as a [Bitmap], or logs the failure and returns `null`.
 */
fun ResolveInfo.loadIconBitmapOrNull(packageManager: PackageManager): Bitmap? {
    return try {
        // Catches Throwable, so errors such as running out of memory while drawing the bitmap also
        // end in a log entry and null.
        loadIcon(packageManager).toBitmap()
    } catch (t: Throwable) {
        val ai = activityInfo.applicationInfo
        val appInfo = "${activityInfo.loadLabel(packageManager)} - ${ai.packageName}: ${ai.name}"
        val msg = "Failed to load icon for $appInfo"
        Timber.e(t, msg)
        null
    }
}
