/*
 * Compares stored AppInfo records with live launcher entries or AppData keys, and converts AppInfo
 * to AppData. A match needs the same package and activity and the same user uid, so one app in two
 * profiles stays distinct.
 */
package com.garberia.launcher.interactors.extensions

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.interactors.models.AppData
import com.garberia.launcher.models.AppInfo

fun AppInfo.matches(launcherActivityInfo: LauncherActivityInfo): Boolean =
	ComponentName(packageName, activityName) == launcherActivityInfo.componentName &&
			uid == launcherActivityInfo.user.uid

/**
 * Both sides are wrapped as ComponentName, so equality checks package and class name together.
 */
fun AppInfo.matches(appData: AppData): Boolean =
	ComponentName(packageName, activityName) == ComponentName(appData.packageName, appData.activityName) &&
			uid == appData.userUid

internal fun AppInfo.toAppData(): AppData =
	AppData(
		packageName = packageName,
		activityName = activityName,
		userUid = uid
	)
