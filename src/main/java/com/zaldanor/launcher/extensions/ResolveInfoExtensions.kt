/*
 * Loads an activity's icon as a bitmap, turning any failure into a logged error and a null result.
 */
package com.zaldanor.launcher.extensions

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import timber.log.Timber

fun ResolveInfo.loadIconBitmapOrNull(packageManager: PackageManager): Bitmap? {
    return try {
        loadIcon(packageManager).toBitmap()
    } catch (t: Throwable) {
        // The log names the activity label plus its application's package and name to pinpoint the
        // failing entry.
        val applicationInfo = activityInfo.applicationInfo
        Timber.e(
            t, "Failed to load icon for " +
                    "${activityInfo.loadLabel(packageManager)} - " +
                    "${applicationInfo.packageName}: ${applicationInfo.name}"
        )
        return null
    }
}
