/*
 * Stores a font choice for one screen as the font's index in the list returned by the font
 * manager.
 */
package app.backup

import app.logging.Logger
import app.prefs.AppPreferences
import app.settings.FontScreen
import app.settings.FontSource

class FontSelectionController(
    private val getFonts: FontManager,
    private val prefs: AppPreferences,
) {
    fun setFont(screen: FontScreen, font: FontSource) {
        val fonts = getFonts.execute()
        val index = fonts.fonts.indexOf(font)
        // A font that is not in the current list gives -1, and nothing is stored.
        if (index == -1) {
            Logger.d("Invalid font index $index!")
            return
        }
        // Screens other than home, apps and notifications are accepted but store nothing.
        when (screen) {
            FontScreen.HOME -> prefs.setFontSelectionIndex(index)
            FontScreen.APPS -> prefs.setAppsListFontSelectionIndex(index)
            FontScreen.NOTIFICATIONS -> prefs.setNotificationsFontSelectionIndex(index)
            else -> {}
        }
    }
}
