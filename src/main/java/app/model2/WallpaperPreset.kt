/*
 * Describes a wallpaper preset with string colors, optional image, gradient and shadow, and
 * opacity defaulting to 255; every field has a default.
 */
package app.model2

data class WallpaperPreset(val name: String = "", val imageUrl: String? = null, val backgroundColor: String = "",
                       val gradientColor1: String? = null, val gradientColor2: String? = null,
                       val gradientType: Int? = null, val textColor: String = "",
                       val shadowColor: String? = null, val backgroundOpacity: Int = 255)
