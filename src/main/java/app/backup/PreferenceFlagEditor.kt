package app.backup

import app.prefs.AppPreferences

/**
 * Each method writes one fixed preference; setScale passes the scale on unchecked.
 */
class PreferenceFlagEditor(
    private val prefs: AppPreferences
) {
    fun enableOption() {
        prefs.setPushdownHomescreenSettings(true)
    }

    fun setDefaultOption() {
        prefs.setHomeScreenItemPadding(4)
    }

    fun setScale(scale: Float) {
        prefs.setHomeScreenIconResize(scale)
    }
}
