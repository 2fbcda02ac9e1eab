/*
 * Toggles a notification app entry through the view model and shows a short toast with the given
 * message resource when that call fails.
 */
package com.zaldanor.launcher.activities

import android.widget.Toast
import app.notification.NotificationInfo
import viewmodels.GetFonts
import kotlinx.coroutines.CoroutineScope

internal class ToastOnFailureCoroutine(
	private val getFonts: GetFonts,
	private val activity: LauncherActivity,
	private val info: NotificationInfo,
	private val messageRes: Int,
) {
	suspend fun invoke(scope: CoroutineScope) {
		// If GetFonts reports disabled, the entry is marked enabled; otherwise it is removed, and
		// either call yields a Boolean success.
		val success = if (!getFonts.isEnabled()) {
			getLauncherViewModelFrom(activity).markNotificationAppEnabled(info)
		} else {
			getLauncherViewModelFrom(activity).removeNotificationApp(info)
		}

		// Only a false result shows the toast, and success stays silent.
		if (!success) {
			Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
		}
	}
}
