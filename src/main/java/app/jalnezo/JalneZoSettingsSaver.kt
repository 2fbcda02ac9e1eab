/*
 * Writes JalneZoSettings into preferences, reversing what JalneZoSettingsLoader reads.
 */
package app.jalnezo

import app.prefs.AppPreferences

import app.jalnezo.model.JalneZoSettings

class JalneZoSettingsSaver(private val prefs: AppPreferences) {

    fun save(jalneZoSettings: JalneZoSettings) {
        // Stored inverted, so enabled true saves pushdown false, which the loader turns back into
        // true.
        prefs.pushdownJalneZoSettings = !jalneZoSettings.enabled
        prefs.allowUnlocksCounting = jalneZoSettings.allowUnlocksCounting
    }
}
