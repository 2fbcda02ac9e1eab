/*
 * Saves styles and themes settings by writing their shortcut icon and folder animation flags into
 * preferences, one property each.
 */
package app.backup

import app.prefs.AppPreferences
import app.settings.StylesThemesSettings

class StylesThemesSettingsWriter(
    private val prefs: AppPreferences,
) : StylesThemesSettingsSaver {
    override fun saveSettings(stylesThemesSettings: StylesThemesSettings) {
        prefs.shortcutIconsEnabled = stylesThemesSettings.shortcutIconsEnabled
        prefs.folderAnimationsEnabled = stylesThemesSettings.folderAnimationsEnabled
    }
}
