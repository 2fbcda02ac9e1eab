/*
 * Sealed with two data objects, so a when over it needs no else branch.
 */
package app.settings

/**
 * Whether the launcher runs on a phone or a tablet.
 */
sealed interface FormFactor {
    data object Phone : FormFactor
    data object Tablet : FormFactor
}
