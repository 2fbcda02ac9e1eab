package app.settings

/**
 * The icon settings: icons shown ([iconsEnabled], icon pack style not "2"), their treatment, the
 * compatibility mode (appfilter searched through all assets), the applied pack and whether
 * notifications show app icons.
 */
data class IconSettings(
    val iconsEnabled: Boolean,
    val style: IconStyle,
    val recursiveSearch: Boolean,
    val packName: String?,
    val forceAppIcons: Boolean,
)
