/*
 * Holds the inputs for one app-selection request, which AppSelectionContract copies into extras on
 * the launched intent.
 */
package app.selection

internal data class AppSelectionArgs(
    val selectionOperation : OpCode,
    val requestKey : String,
    val title: String,
    val listTitle: String,
    val appIds: List<Int>,
    val selectedAppIds: List<Int>,
    val maxSelections: Int,
    val showHiddenApps: Boolean,
    val lockHiddenApps: Boolean,
)
