/*
 * Maps an IconSettings value onto AppPreferences fields, encoding the style as a string code into
 * which the enabled flag is folded.
 */
package app.customitems

import app.prefs.AppPreferences
import app.settings.IconSettings
import app.settings.IconStyle

class IconSettingsWriter(
    private val prefs: AppPreferences
) {

    /**
     * GRAYSCALE maps to "1"; a new IconStyle won't compile until it is added here.
     */
    private fun toIconStyleCode(style: IconStyle): String {
        return when (style) {
            IconStyle.FULL_COLOR -> "0"
            IconStyle.GRAYSCALE -> "1"
        }
    }

    fun writeIconSettings(iconSettings: IconSettings) {

        val packStyle = if (iconSettings.iconsEnabled) {
            toIconStyleCode(iconSettings.style)
        } else {
            // With icons turned off the chosen style code is kept in iconPackPreviousStyle while
            // iconPackStyle becomes "2".
            prefs.iconPackPreviousStyle = toIconStyleCode(iconSettings.style)
            "2"
        }

        // Example: disabled with FULL_COLOR stores "2" here and "0" as the previous style;
        // enabling leaves the previous style untouched.
        prefs.iconPackStyle = packStyle

        prefs.iconPackRecursiveSearch = iconSettings.recursiveSearch
        prefs.iconPackName = iconSettings.packName ?: ""
        prefs.forceAppIconsOnNotificationsScreen = iconSettings.forceAppIcons
    }
}
