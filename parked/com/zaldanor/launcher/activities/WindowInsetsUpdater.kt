/*
 * Reapplies window flags to the activity's window using the current theme's preview bitmap, and
 * does nothing when the window is null.
 */
package com.zaldanor.launcher.activities

import app.util.ActivityUtils
import app.remote.ThemeManager

internal class WindowInsetsUpdater(private val activity: LauncherActivity) : () -> Unit {
	override fun invoke() {
		// Transparent backgrounds stay allowed, and insets are not applied to non-fullscreen
		// activities.
		activity.window?.let { window ->
			ActivityUtils.applyWindowFlags(
				context = activity,
				window = window,
				disableTransparentBackgrounds = false,
				applyInsetsToNonFullscreenActivities = false,
				initialThemePreview = ThemeManager.currentTheme.previewBitmap
			)
		}
	}
}
