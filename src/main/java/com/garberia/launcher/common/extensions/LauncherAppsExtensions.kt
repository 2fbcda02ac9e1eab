/*
 * Gives an app's size for a given user as its public APK file length in whole megabytes.
 */
package com.garberia.launcher.common.extensions

import android.content.pm.LauncherApps
import android.os.UserHandle

import com.garberia.launcher.common.ONE_MB_BYTES
import java.io.File

inline fun LauncherApps.getAppSizeInMegabytes(packageName: String, userHandle: UserHandle): Long {
    val applicationInfo = getApplicationInfo(packageName, 0, userHandle)
    // Integer division truncates, so files smaller than ONE_MB_BYTES report zero.
    return File(applicationInfo.publicSourceDir).length() / ONE_MB_BYTES
}
