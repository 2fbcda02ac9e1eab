/*
 * Extensions that read label, profile, icon, size and install time from a LauncherActivityInfo and
 * turn it into AppData keys or full AppInfo records. In toAppInfo, size and install date fall back
 * to zero, the label gets the user badge, and the icon bitmap from the BitmapProcessor is handed
 * to createIconFile for a stored path.
 */
package com.garberia.launcher.interactors.extensions

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import app.render.support.BitmapProcessor
import com.garberia.launcher.common.extensions.getAppSizeInMegabytes
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.common.extensions.isPersonalProfile
import com.garberia.launcher.interactors.models.AppData
import com.garberia.launcher.models.AppInfo
import timber.log.Timber

/**
 * Passed to getIcon and getBadgedIcon, where zero asks for the default density.
 */
private const val DEFAULT_ICON_DENSITY = 0

fun LauncherActivityInfo.getLabelOrBadged(packageManager: PackageManager): String = packageManager
	.getUserBadgedLabel(label, user)
	.toString()

fun LauncherActivityInfo.isPersonalProfile(): Boolean = user.isPersonalProfile

fun LauncherActivityInfo.isWorkProfile(): Boolean = !user.isPersonalProfile

/**
 * Any exception from loading or converting the icon is logged and turned into null, so toAppInfo
 * still builds a record without an icon bitmap.
 */
fun LauncherActivityInfo.loadIconBitmapOrNull(bitmapper: BitmapProcessor) = try {
	// Work profile apps get the badged icon
	val iconDrawable = when {
		!user.isPersonalProfile -> getBadgedIcon(DEFAULT_ICON_DENSITY)
		else -> when {
			user.isPersonalProfile -> getIcon(DEFAULT_ICON_DENSITY)
			else -> getIcon(DEFAULT_ICON_DENSITY)
		}
	}

	bitmapper.createIconBitmap(iconDrawable)
} catch (e: Exception) {
	Timber.e(e, "Failed to load icon for ${logToString()}")
	null
}

/**
 * If the runCatching result comes back null, the description falls back to the component name
 * alone.
 */
fun LauncherActivityInfo.logToString() = runCatching { "$label, $componentName, $user" }
	.getOrNullAndLog()
	.let { it ?: "$componentName" }

fun LauncherActivityInfo.matchesAppData(appData: AppData): Boolean =
	componentName == ComponentName(appData.packageName, appData.activityName) &&
			user.uid == appData.userUid

/**
 * The activity class name goes into activityName, the same field matchesAppData compares.
 */
internal fun LauncherActivityInfo.toAppData(): AppData =
	AppData(
		packageName = componentName.packageName,
		activityName = name,
		userUid = user.uid
	)

/**
 * customLabel always starts as null here.
 */
internal fun LauncherActivityInfo.toAppInfo(
	launcherApps: LauncherApps,
	packageManager: PackageManager,
	createIconFile: (Bitmap?, String) -> String?,
	bitmapper: BitmapProcessor
): AppInfo {
	val packageName = componentName.packageName
	val userUid = user.uid
	// From API 26 on, size comes from LauncherApps with the user handle, before that from
	// PackageManager; a null result becomes 0.
	val size = runCatching {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			launcherApps.getAppSizeInMegabytes(packageName, user)
		else
			packageManager.getAppSizeInMegabytes(packageName)
	}.getOrNullAndLog() ?: 0L
	// firstInstallTime of the package, or 0L when getOrNullAndLog yields null.
	val itemInstallTime = runCatching { packageManager.getPackageInfo(packageName, 0).firstInstallTime }
		.getOrNullAndLog() ?: 0L

	return AppInfo(
		packageName = packageName,
		label = getLabelOrBadged(packageManager),
		icon = createIconFile(loadIconBitmapOrNull(bitmapper), "appIcon.$packageName.$name$userUid"),
		activityName = name,
		uid = userUid,
		appSize = size,
		installDate = itemInstallTime,
		customLabel = null
	)
}
