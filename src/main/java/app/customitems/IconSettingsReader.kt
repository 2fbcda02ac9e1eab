/*
 * Builds a new IconSettings on every read of iconSettings. A stored style of "2" means icons are
 * off. In that case, the style reported comes from the previously saved style instead.
 */
package app.customitems

import app.prefs.AppPreferences
import app.settings.IconSettings
import app.settings.IconStyle

/**
 * Reads the user's icon-pack preferences from [AppPreferences] and converts them
 * into an [IconSettings] value-object.
 */
class IconSettingsReader(private val prefs: AppPreferences) {

    val iconSettings: IconSettings
        get() = IconSettings(
            iconsEnabled = prefs.iconPackStyle != "2",
            forceAppIcons = prefs.forceAppIconsOnNotificationsScreen,
            style = if (prefs.iconPackStyle != "2") {
                prefs.iconPackStyle.toIconStyle()
            } else {
                prefs.iconPackPreviousStyle.toIconStyle()
            },
            recursiveSearch = prefs.iconPackRecursiveSearch,
            packName = prefs.iconPackName.takeIf { it.isNotBlank() }
        )

    /**
     * Only "1" maps to grayscale. Any other string, including "2" or an empty one, falls back to
     * full colour.
     */
    private fun String.toIconStyle(): IconStyle = when (this) {
        "1" -> IconStyle.GRAYSCALE
        else -> IconStyle.FULL_COLOR
    }
}
