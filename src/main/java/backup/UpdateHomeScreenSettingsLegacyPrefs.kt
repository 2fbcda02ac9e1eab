/*
 * Sets the preference values behind LegacyPrefs, one setter for each, plus a reset.
 */
package backup

import app.prefs.AppPreferences

/**
 * Writes what GetHomeScreenSettingsLegacyPrefs reads.
 */
class UpdateHomeScreenSettingsLegacyPrefs(
    private val prefs: AppPreferences,
) {
    fun setIconResize(resize: Float) {
        prefs.homeScreenIconResize = resize
    }

    /**
     * Marks the onboarding pushdown as seen.
     */
    fun markFirstViewSeen() {
        prefs.pushdownHomescreenSettings = true
    }

    /**
     * Resets only the icon scale, to 1. The onboarding flag stays as it is, so the note does not
     * return.
     */
    fun restoreDefaults() {
        prefs.homeScreenIconResize = 1f
    }
}
