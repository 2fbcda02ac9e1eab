/*
 * Reads the size of an installed app's publicSourceDir file for a given user through LauncherApps.
 * A missing package is logged and reported as null instead of thrown.
 */
package app.util

import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.UserHandle
import app.logging.Logger
import java.io.File

/**
 * Returns the size of the app's APK in megabytes, or null if the package is missing.
 */
fun LauncherApps.getAppSizeMb(packageName: String, userHandle: UserHandle): Long? = try {
    val applicationInfo = getApplicationInfo(packageName, 0, userHandle)

    // Integer division truncates. For example, 1,572,864 bytes (1.5 MiB) yields 1, and anything
    // under 1 MiB yields 0.
    File(applicationInfo.publicSourceDir).length() / 1024 / 1024
} catch (e: PackageManager.NameNotFoundException) {
    logAppSizeError(packageName, e)

    null
}

fun logAppSizeError(
    packageName: String,
    exception: PackageManager.NameNotFoundException,
    asError: Boolean = false
) {
    val message = "Failed to read app size for missing package $packageName"

    // The default logs a warning with only the message; asError = true logs the exception as an
    // error.
    if (asError) {
        Logger.error(exception, message)
    } else {
        Logger.warn(message)
    }
}
