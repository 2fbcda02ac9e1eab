/*
 * Reads styles and themes settings from preferences each time it is invoked, for backup use.
 */
package app.backup

import app.launcher.util.readAppSettings
import app.prefs.AppPreferences
import app.settings.StylesThemesSettings

class StylesThemesSettingsProvider(
    private val prefs: AppPreferences,
) : StylesThemesSettingsSource {
    override fun invoke(): StylesThemesSettings {
        return readAppSettings(prefs)
    }
}
