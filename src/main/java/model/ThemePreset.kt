package model

/**
 * A preset background: colours as hex strings, an optional image, and an opacity in percent.
 */
data class ThemePreset(
    val title: String,
    val backgroundImageUrl: String?,
    val backgroundColor: String?,
    val gradientColor1: String?,
    val gradientColor2: String?,
    val gradientType: Int?,
    val textColor: String?,
    val gradientDirection: Int?,
    val opacity: Int = 100,
)
