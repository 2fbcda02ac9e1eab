/*
 * Turns on the show-hidden and apply-hidden preferences, then refreshes the notifications page and
 * reapplies the current theme.
 */
package com.zaldanor.launcher.activities

import app.remote.ThemeManager

internal class RefreshAfterHideAction(private val activity: LauncherActivity) : () -> Unit {
	override fun invoke() {
		// Both prefs are set before refresh so the page rebuilds with the flags already on.
		activity.prefs.setShowHidden(true)
		activity.prefs.setApplyHidden(true)
		getNotificationsPageFrom(activity).refresh()
		getNotificationsPageFrom(activity).setTheme(ThemeManager.currentTheme)
	}
}
