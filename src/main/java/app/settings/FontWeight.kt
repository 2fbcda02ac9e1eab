/*
 * Just two weights: 400 is normal and 600 is semi-bold on that scale.
 */
package app.settings

/**
 * Font weights, as the 1..1000 values Typeface takes.
 */
enum class FontWeight(val weightValue: Int) {
    NORMAL(400),
    SEMI_BOLD(600),
}
