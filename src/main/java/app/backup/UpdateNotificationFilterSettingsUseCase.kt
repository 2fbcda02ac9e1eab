/*
 * Stores notification filter preferences; dismissCallToAction sets a single pushdown flag to true.
 */
package app.backup

import app.prefs.AppPreferences

class UpdateNotificationFilterSettingsUseCase(
    private val prefs: AppPreferences
) {
    fun dismissCallToAction() {
        prefs.pushdownNotificationFilter = true
    }

    /**
     * Any argument left null keeps its stored value, so a caller can change one setting alone. For
     * example, invoke(soundEnabled = false) writes only the sound preference and leaves the other
     * four untouched.
     */
    operator fun invoke(
        soundEnabled: Boolean? = null,
        vibrationEnabled: Boolean? = null,
        hapticsEnabled: Boolean? = null,
        allowHiddenAppNotifications: Boolean? = null,
        allowUnknownAppFiltering: Boolean? = null
    ) {
        soundEnabled?.let { prefs.unfilteredNotificationSoundEnabled = it }
        vibrationEnabled?.let { prefs.unfilteredNotificationVibrationEnabled = it }
        hapticsEnabled?.let { prefs.unfilteredNotificationOverrideHapticsEnabled = it }
        allowHiddenAppNotifications?.let { prefs.allowHiddenAppNotifications = it }
        allowUnknownAppFiltering?.let { prefs.allowUnknownAppFiltering = it }
    }
}
