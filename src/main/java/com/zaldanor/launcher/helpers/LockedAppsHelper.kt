/*
 * Returns true for com.android.vending, for packages under a fixed prefix, and for the stored
 * phone app. The phone app matches by package alone only when the app ignores activity names and
 * no activity is stored; otherwise the activity names must be equal.
 */
package com.zaldanor.launcher.helpers

import com.garberia.launcher.models.AppInfo
import app.prefs.AppPreferences

fun isAppLocked(prefs: AppPreferences, appInfo: AppInfo): Boolean {
    return (appInfo.packageName == prefs.phoneAppPackage
            && !appInfo.useActivityName && prefs.phoneAppPackageActivity.isNullOrEmpty())
            || (appInfo.packageName == prefs.phoneAppPackage
            && appInfo.activityName == prefs.phoneAppPackageActivity) || appInfo.packageName == "com.android.vending"
            || appInfo.packageName.startsWith("com.elrenex.launcher")
}
