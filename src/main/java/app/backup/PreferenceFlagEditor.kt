/*
 * Writes three home-screen preferences: a pushdown flag, an item padding of 4 and an icon scale.
 */
package app.backup

import app.prefs.AppPreferences

class PreferenceFlagEditor(
    private val prefs: AppPreferences
) {
    fun enableOption() {
        prefs.pushdownHomescreenSettings = true
    }

    fun setDefaultOption() {
        prefs.homeScreenItemPadding = 4
    }

    fun setScale(scale: Float) {
        prefs.homeScreenIconResize = scale
    }
}
