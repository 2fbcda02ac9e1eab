package app.settings

/**
 * How app icons are drawn; value is the number stored for the style.
 */
enum class IconStyle(val value: Int) {
    FULL_COLOR(0),
    GRAYSCALE(1),
}
