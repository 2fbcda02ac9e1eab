package app.settings

/**
 * The user's icon-pack preferences as IconSettingsReader reads them.
 */
data class IconSettings(
    val enabled: Boolean,
    val forceAppIcons: Boolean,
    val iconStyle: IconStyle,
    val noIconPackAction: Boolean,
    val iconPackName: String?,
)
