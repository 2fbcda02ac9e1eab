/*
 * Starts an app, a web link or a shortcut from stored app details, then may record the launch for
 * recents. The two AppInfo overloads pass the same fields and differ only in the fromLauncher
 * value: the first uses appInfo.homeScreen, the second the caller's flag. launchAppForPackageName
 * picks the launch route from the activity string and the OS level, then queues tracking on a
 * background coroutine. Any exception raised while launching is caught and logged, so callers
 * never see a failure.
 */
package com.zaldanor.launcher.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.net.Uri
import android.os.Build
import android.os.Process

import com.zaldanor.launcher.R
import com.zaldanor.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.services.StatsService

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

fun launchAppForAppInfo(context: Context, appInfo: AppInfo) {
    launchAppForPackageName(
        context,
        appInfo.packageName,
        appInfo.activityName,
        appInfo.useActivityName,
        appInfo.homeScreen,
        isPinned = appInfo.pinned
    )
}

fun launchAppForAppInfo(context: Context, appInfo: AppInfo, fromLauncher: Boolean) {
    launchAppForPackageName(
        context,
        appInfo.packageName,
        appInfo.activityName,
        appInfo.useActivityName,
        fromLauncher,
        isPinned = appInfo.pinned
    )
}

fun launchAppForPackageName(
    context: Context,
    packageName: String,
    activityName: String,
    useActivity: Boolean,
    fromLauncher: Boolean = false,
    isPinned: Boolean
) {
    val manager = context.packageManager
    try {
        if (manager != null) {

            if (activityName.isNotEmpty() && useActivity) {
                val launchApp = Intent()
                launchApp.setPackage(packageName)
                launchApp.setClassName(packageName, activityName)
                launchApp.addCategory(Intent.CATEGORY_LAUNCHER)
                context.startActivity(launchApp)
            } else if (activityName.contains("http") && Build.VERSION.SDK_INT > 25) {
                val openUrl = Intent(Intent.ACTION_VIEW, Uri.parse(activityName))
                openUrl.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                openUrl.setPackage(packageName)
                context.startActivity(openUrl)
            } else if (activityName.contains("-") && Build.VERSION.SDK_INT > 25) {
                // A string with "-" and no "http" is treated as a shortcut ID and started for the
                // current user through LauncherApps.
                val launcher = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    launcher.startShortcut(
                        packageName,
                        activityName,
                        null,
                        null,
                        Process.myUserHandle()
                    );
                }
            } else if (activityName.contains("http") && Build.VERSION.SDK_INT <= 25) {
                val openUrl = Intent(Intent.ACTION_VIEW, Uri.parse(activityName))
                openUrl.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                openUrl.setPackage(packageName)
                context.startActivity(openUrl)

            } else {
                // This is the fallback for plain apps. If the package has no launch intent,
                // nothing starts, but the log line below still runs.
                val intent: Intent? = manager.getLaunchIntentForPackage(packageName)
                if (intent != null) {
                    context.startActivity(intent)
                }
            }
            Timber.d("Launching app ${packageName} -> ${activityName}")
        }
        // Tracking is skipped for launches from the launcher or for pinned apps. It does not
        // depend on whether the manager was null.
        if (!fromLauncher && !isPinned) {
            GlobalScope.launch {
                // The incognito preference is read after the one-second delay, so it reflects the
                // setting at that moment rather than at launch time.
                delay(1000)
                if (Prefs(context).isIncognitoMode.not()) {
                    StatsService.trackAppLaunchForRecents(context, packageName)
                }
            }
        }
        // The fade transition is applied only when the caller's context is an Activity.
        if (context is Activity) {
            context.overridePendingTransition(R.animator.fade_in, R.animator.none)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d("Error trying start activity")
    }
}
