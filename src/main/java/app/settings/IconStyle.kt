/*
 * The constants carry no fields, so the codes are assigned wherever they are converted.
 */
package app.settings

/**
 * Icon treatment; stored as the [com.garberia.launcher.values.IconPackStyle] codes "0" and "1".
 */
enum class IconStyle {
    FULL_COLOR,
    GRAYSCALE,
}
