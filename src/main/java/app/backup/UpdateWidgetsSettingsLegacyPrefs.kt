package app.backup

import app.prefs.AppPreferences

class UpdateWidgetsSettingsLegacyPrefs(
    private val prefs: AppPreferences,
) {
    /**
     * Once set, GetWidgetsSettingsLegacyPrefs reports the first view as no longer shown.
     */
    fun markFirstViewSeen() {
        prefs.pushdownWidgetSettings = true
    }
}
