/*
 * Draws one radio row per given format, and the row and its radio button share a single click
 * action. For a non-Pro user, custom rows only ask for the upgrade. Every other row gets an action
 * that ItemClickAction builds from the choice, the saved one, two flags and the callbacks. The
 * only button is cancel, which dismisses, so choices leave through the callbacks alone.
 */
package app.settings.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.settings.DateFormatChoice
import app.util.resolveText

/**
 * Lists the date formats with the saved one selected. A custom format asks for its pattern, and
 * for a user without Pro it asks for the upgrade instead.
 */
@Composable
fun DateFormatSelectionDialog(
    customDateFormats: List<DateFormatChoice>,
    customDateFormatSaved: DateFormatChoice,
    showReorder: Boolean,
    showReset: Boolean,
    proEnabled: Boolean,
    onDismiss: () -> Unit,
    onProUpgradeRequest: () -> Unit,
    onNewCustomFormatClick: (DateFormatChoice.CustomDateFormat) -> Unit,
    onCustomFormatSelected: (DateFormatChoice) -> Unit,
) {
    // Read once here and used by resolveText for every row's name.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.date_format_title)) },
        text = {
            Column {
                customDateFormats.forEach { choice ->
                    val onClick = if (choice is DateFormatChoice.CustomDateFormat && !proEnabled) {
                        // For a non-Pro user a custom row never reaches the selection or edit
                        // callbacks.
                        onProUpgradeRequest
                    } else {
                        ItemClickAction(
                            choice = choice,
                            isSelected = customDateFormatSaved,
                            canUseCustom = showReorder,
                            hasCustomSelected = showReset,
                            onCustomClick = { onNewCustomFormatClick(choice as DateFormatChoice.CustomDateFormat) },
                            onCustomEdit = { onNewCustomFormatClick(it as DateFormatChoice.CustomDateFormat) },
                            selectDateFormat = onCustomFormatSelected,
                        )
                    }
                    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
                        // Uses ==, so selection follows DateFormatChoice's equality; the radio
                        // reuses the row's click action.
                        RadioButton(selected = choice == customDateFormatSaved, onClick = onClick)
                        Text(choice.name.resolveText(context))
                    }
                }
                // Non-Pro users also see a Pro note under the list.
                if (!proEnabled) Text(stringResource(R.string.date_format_pro))
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
