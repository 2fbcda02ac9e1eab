/*
 * Only declarations; each widget's settings type supplies the three values.
 */
package app.settings

/**
 * The fields every home-screen widget's settings share; sealed, so a when over them is exhaustive.
 */
sealed interface WidgetSettings {
    val isVisible: Boolean
    val isOverrideEnabled: Boolean
    val overrideAppId: Int?
}
