package app.backup

import app.prefs.AppPreferences

class UpdateWidgetsSettingsLegacyPrefs(
    private val prefs: AppPreferences,
) {
    /**
     * Once set, GetWidgetsSettingsLegacyPrefs reports the drawer as closed.
     */
    fun markUnlocked() {
        prefs.pushdownWidgetSettings = true
    }
}
