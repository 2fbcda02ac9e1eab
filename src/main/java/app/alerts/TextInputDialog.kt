package app.alerts

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Shows a Compose alert dialog with an input field.
 *
 * @param initialText OPTIONAL - Text the input field starts with. If null, the field starts empty.
 * @param title OPTIONAL - Title. If null or blank, the title Text node wont be created.
 * @param label Optional - Label for TextField. If null or blank, the label Text node wont be created.
 * @param supportingText Optional - Supporting Text for TextField. If null or blank, the supporting Text node wont be created.
 * @param confirmText OPTIONAL - Confirm button text. If null, the "OK" text will be used.
 * @param maxLines Maximum number of lines of the input field. Default 1.
 * @param onDismiss OPTIONAL - Runs after onSelected.
 * @param onSelected REQUIRED - Confirm button click listener, it will broadcast the new text value
 * @param onValueChange OPTIONAL - Triggered when input text is changed.
 * @param confirmDisabled OPTIONAL - Set to true to disabled the confirm button and mark the input as erroneous. Default true.
 */
@Composable
fun TextInputDialog(
    initialText: String? = null,
    title: String? = null,
    label: String? = null,
    supportingText: String? = null,
    confirmText: String? = null,
    maxLines: Int = 1,
    onDismiss: () -> Unit = {},
    onSelected: (text: String) -> Unit,
    onValueChange: ((text: String) -> Unit)? = null,
    confirmDisabled: Boolean = true,
    dismissButton: @Composable (() -> Unit)? = null
) {
    // rememberSaveable keeps the typed text across recomposition and configuration changes;
    // initialText is read only on first composition, so later changes to it do not reset the
    // field. A null initialText starts the field as an empty string.
    var inputValue by rememberSaveable { mutableStateOf(initialText ?: "") }
    // Tapping outside or pressing back calls onDismiss without onSelected, so callers cannot
    // assume a dismissal carries a value.
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onSelected(inputValue)
                    onDismiss.invoke()
                },
                enabled = !confirmDisabled,
            ) {
                // Falls back to the platform's localized OK string when confirmText is null; an
                // empty confirmText is used as given and leaves the button blank.
                Text(text = confirmText ?: stringResource(android.R.string.ok))
            }
        },
        dismissButton = dismissButton,
        title = { if (!title.isNullOrBlank()) Text(title) },
        text = {
            TextField(value = inputValue,
                onValueChange = { newValue ->
                    inputValue = newValue
                    onValueChange?.invoke(newValue)
                },
                label = { if (!label.isNullOrBlank()) Text(label) },
                supportingText = { if (!supportingText.isNullOrBlank()) Text(supportingText) },
                isError = confirmDisabled,
                maxLines = maxLines,
                keyboardOptions = KeyboardOptions(
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Default,
                )
            )
        })
}
