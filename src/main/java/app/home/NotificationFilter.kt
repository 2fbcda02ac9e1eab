/*
 * Decides whether an app passes the filter: the configured phone app, the Play Store package, or
 * any package under a fixed launcher prefix.
 */
package app.home

import com.garberia.launcher.models.AppInfo
import app.prefs.AppPreferences

/**
 * The phone app matches either when neither the app nor prefs name an activity, or when the
 * activity names are equal.
 */
fun isAllowedByFilter(prefs: AppPreferences, appInfo: AppInfo) =
    (appInfo.packageName == prefs.phoneAppPackage && !appInfo.useActivityName && prefs.phoneAppPackageActivity.isNullOrEmpty()) ||
        ((appInfo.packageName == prefs.phoneAppPackage && appInfo.activityName == prefs.phoneAppPackageActivity) ||
            appInfo.packageName == "com.android.vending" ||
            appInfo.packageName.startsWith("com.elrenex.launcher"))
