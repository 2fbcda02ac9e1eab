package app.customitems

import app.prefs.AppPreferences
import app.settings.IconStyle
import iconpack.IconSettings

/**
 * Reads the user's icon-pack preferences from [AppPreferences] and converts them
 * into an [IconSettings] value-object.
 */
class IconSettingsReader(private val prefs: AppPreferences) {

    /**
     * Computed on every read, so it always reflects current preferences.
     */
    val iconSettings: IconSettings
        get() = IconSettings(
            enabled = prefs.iconPackStyle != "2",
            forceAppIcons = prefs.forceAppIconsOnNotificationsScreen,
            iconStyle = if (prefs.iconPackStyle != "2") {
                prefs.iconPackStyle.toIconStyle()
            } else {
                prefs.iconPackPreviousStyle.toIconStyle()
            },
            noIconPackAction = prefs.iconPackRecursiveSearch,
            iconPackName = prefs.iconPackName.takeIf { it.isNotBlank() }
        )

    /**
     * Only "1" maps to grayscale; any other value, including unknown ones, falls back to full
     * color.
     */
    private fun String.toIconStyle(): IconStyle = when (this) {
        "1" -> IconStyle.GRAYSCALE
        else -> IconStyle.FULL_COLOR
    }
}
