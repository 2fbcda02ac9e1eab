/*
 * Sets the three gesture flags in preferences, for the app list, the home screen and
 * notifications, each through its own setter.
 */
package app.backup

import app.prefs.AppPreferences

class UpdateGesturesSettings(private val prefs: AppPreferences) {
    fun setAllowGesturesOnAppList(enabled: Boolean) {
        prefs.allowGesturesOnAppList = enabled
    }

    fun setAllowGesturesOnHomescreen(enabled: Boolean) {
        prefs.allowGesturesOnHomescreen = enabled
    }

    fun setAllowGesturesOnNotifications(enabled: Boolean) {
        prefs.allowGesturesOnNotifications = enabled
    }
}
