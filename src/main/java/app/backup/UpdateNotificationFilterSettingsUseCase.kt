package app.backup

import app.prefs.AppPreferences

class UpdateNotificationFilterSettingsUseCase(
    private val prefs: AppPreferences
) {
    fun enableAll() {
        prefs.setPushdownNotificationFilter(true)
    }

    /**
     * A null argument leaves its preference untouched, so callers pass only the settings being
     * changed.
     */
    fun updateSettings(
        soundEnabled: Boolean? = null,
        vibrationEnabled: Boolean? = null,
        hapticsEnabled: Boolean? = null,
        allowHiddenAppNotifications: Boolean? = null,
        allowUnknownAppFiltering: Boolean? = null
    ) {
        soundEnabled?.let { prefs.setUnfilteredNotificationSoundEnabled(it) }
        vibrationEnabled?.let { prefs.setUnfilteredNotificationVibrationEnabled(it) }
        hapticsEnabled?.let { prefs.setUnfilteredNotificationOverrideHapticsEnabled(it) }
        allowHiddenAppNotifications?.let { prefs.setAllowHiddenAppNotifications(it) }
        allowUnknownAppFiltering?.let { prefs.setAllowUnknownAppFiltering(it) }
    }
}
