package app.settings

/**
 * Cache key for home screen bitmap generation.
 */
data class HomeScreenBitmapSignature(
    val homeScreenFontSelectionIndex: Int,
    val homeScreenAppSize: Int,
    val homescreenItemAlignment: HorizontalAlignment,
    val homeScreenItemPadding: Int,
    val homeScreenIconResize: Float,
    val homescreenAppIconsEnabled: Boolean,
    val homescreenAppTextEnabled: Boolean,
    val legacyHomescreenFolderAppLayoutEnabled: Boolean,
    val folderAppScalingFactor: Float,
    val iconPackStyle: String,
    val iconPackName: String,
    val iconPackScale: Float,
    val iconThemeColorRed: Float,
    val iconThemeColorGreen: Float,
    val iconThemeColorBlue: Float,
    val themeKey: String?,
    val customThemesFingerprint: String,
    val shortcutIconsEnabled: Boolean,
    val launcherListFullWidth: Boolean,
)
