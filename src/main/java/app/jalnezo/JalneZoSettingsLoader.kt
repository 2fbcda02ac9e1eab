/*
 * Reads two preference values into JalneZoSettings, inverting the pushdown flag to get the enabled
 * state.
 */
package app.jalnezo

import app.prefs.AppPreferences

import app.jalnezo.model.JalneZoSettings

class JalneZoSettingsLoader(private val prefs: AppPreferences) {

    fun load(): JalneZoSettings {
        return JalneZoSettings(
            !prefs.pushdownJalneZoSettings,
            prefs.allowUnlocksCounting,
        )
    }
}
