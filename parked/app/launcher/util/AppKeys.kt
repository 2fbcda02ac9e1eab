/*
 * Extension functions that match an AppInfo against an AppKey by component and user id, and build
 * an AppKey from it.
 */
package app.launcher.util

import android.content.ComponentName
import app.sort.AppKey
import com.garberia.launcher.models.AppInfo

fun AppInfo.matches(appData: AppKey): Boolean {
    return ComponentName(packageName, activityName) == ComponentName(
        appData.packageName, appData.activityName
    ) && uid == appData.userId
}

fun AppInfo.toAppKey(): AppKey {
    return AppKey(packageName, activityName, uid)
}
