/*
 * Builds the click handler for one date-format option. Depending on the case, it starts custom
 * entry, edits the custom format, or selects the choice.
 */
package app.settings.widgets

import androidx.compose.runtime.Composable
import app.settings.DateFormatChoice

@Composable
fun ItemClickAction(
    choice: DateFormatChoice,
    isSelected: DateFormatChoice,
    canUseCustom: Boolean,
    hasCustomSelected: Boolean,
    onCustomClick: () -> Unit,
    onCustomEdit: (DateFormatChoice) -> Unit,
    selectDateFormat: (DateFormatChoice) -> Unit
): () -> Unit {
    // useStandard is true when this choice is already selected or when custom formats are
    // unavailable.
    val onItemClick = {
        val useStandard = choice == isSelected || !canUseCustom
        when {
            // This branch is checked first, so a custom choice clicked while no custom format is
            // selected always goes to onCustomClick.
            choice is DateFormatChoice.CustomDateFormat && !hasCustomSelected -> onCustomClick()
            // Example: for a custom choice with hasCustomSelected and canUseCustom both true and
            // another choice selected, useStandard is false, so the click falls through to
            // selectDateFormat.
            choice is DateFormatChoice.CustomDateFormat && useStandard -> onCustomEdit(choice)
            else -> selectDateFormat(choice)
        }
    }
    return onItemClick
}
