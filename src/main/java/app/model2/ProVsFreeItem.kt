/*
 * One comparison row: its text plus flags for free and paid.
 */
package app.model2

data class ProVsFreeItem (
    val text: String,
    val isFree: Boolean,
    val isPaid: Boolean
)
