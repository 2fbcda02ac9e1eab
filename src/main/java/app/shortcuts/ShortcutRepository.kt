/*
 * Queries and launches an app's shortcuts through LauncherApps, and maps launch failures to result
 * codes. queryShortcuts needs shortcut host permission and resolves the user profile from the
 * app's uid. It asks for dynamic, pinned and manifest shortcuts, adds cached ones from Android R,
 * and returns only enabled shortcuts. startShortcut rechecks the enabled state and sorts any
 * exception into a ShortcutStartResult.
 */
package app.shortcuts

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Build
import android.os.Process
import app.launcher.AppLauncher
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.common.extensions.withExceptionLogged
import com.garberia.launcher.models.AppInfo

class ShortcutRepository(
    private val launcherApps: LauncherApps,
    private val appsInstalledHelper: AppLauncher,
) {

    enum class ShortcutStartResult(val code: Int) {
        OK(0),
        SHORTCUT_NOT_EXISTS(-100),
        SHORTCUT_DISABLED(-200),
        USER_UNAVAILABLE(-300),
        UNKNOWN(-1000);
    }

    fun queryShortcuts(appInfo: AppInfo): List<ShortcutInfo> {
        val canQueryShortcuts = launcherApps.hasShortcutHostPermission()
        // Without host permission the shortcut query would throw, so an empty list is returned
        // instead.
        if (!canQueryShortcuts) return emptyList()

        // Falls back to this process's own user when the uid maps to no known profile.
        val userHandle =
            appsInstalledHelper.findUserHandle(appInfo.uid) ?: Process.myUserHandle()
        var queryFlags = LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or
                LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED or
                LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
        // FLAG_MATCH_CACHED exists only from Android R, so older releases leave it out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            queryFlags = queryFlags or LauncherApps.ShortcutQuery.FLAG_MATCH_CACHED
        }
        // Any exception is logged and becomes an empty list, and disabled entries are then
        // dropped.
        val queryResult = kotlin.runCatching {
            ShortcutTrace.start()
            launcherApps.getShortcuts(
                LauncherApps.ShortcutQuery()
                    .setActivity(ComponentName(appInfo.packageName, appInfo.activityName))
                    .setPackage(appInfo.packageName)
                    .setQueryFlags(queryFlags),
                userHandle,
            )
        }.getOrNullAndLog().orEmpty()
        return queryResult.filter { it.isEnabled }
    }

    fun startShortcut(shortcutInfo: ShortcutInfo): ShortcutStartResult {
        // Disabled shortcuts are rejected before any launch attempt.
        if (!shortcutInfo.isEnabled) return ShortcutStartResult.SHORTCUT_DISABLED
        val error = runCatching {
            launcherApps.startShortcut(shortcutInfo, null, null)
        }.withExceptionLogged().exceptionOrNull()
        return when {
            error == null -> ShortcutStartResult.OK
            // When the activity is not found, isEnabled is checked again, so a now-disabled
            // shortcut reports SHORTCUT_DISABLED and an enabled one reports SHORTCUT_NOT_EXISTS.
            error is ActivityNotFoundException ->
                if (!shortcutInfo.isEnabled) ShortcutStartResult.SHORTCUT_DISABLED
                else ShortcutStartResult.SHORTCUT_NOT_EXISTS
            // An IllegalStateException maps to USER_UNAVAILABLE, and any other error maps to
            // UNKNOWN.
            error is IllegalStateException -> ShortcutStartResult.USER_UNAVAILABLE
            else -> ShortcutStartResult.UNKNOWN
        }
    }
}
