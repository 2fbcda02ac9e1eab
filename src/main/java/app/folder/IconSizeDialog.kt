/*
 * Both public dialogs delegate to one private slider dialog and differ only in title and range: 1
 * to 2 for icon size and 0.5 to 1 for folder scaling. Every drag step is reported straight to
 * onChange, so callers save while the user drags, and confirm is given an empty action.
 */
package app.folder

import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import app.alerts.AlertDialogWithContent
import app.resources.R

/** Slider dialog for the home-screen icon size; each move is handed to [onChange] at once. */
@Composable
fun IconSizeDialog(iconSize: Float, onChange: (Float) -> Unit, onDismiss: () -> Unit) =
    ScaleDialog(stringResource(R.string.icon_size), iconSize, 1f..2f, onChange, onDismiss)

/** Slider dialog for the size of the apps shown inside a folder. */
@Composable
fun FolderAppScalingDialog(scale: Float, onChange: (Float) -> Unit, onDismiss: () -> Unit) =
    ScaleDialog(stringResource(R.string.folder_app_scaling), scale, 0.5f..1f, onChange, onDismiss)

@Composable
private fun ScaleDialog(
    title: String,
    initial: Float,
    range: ClosedFloatingPointRange<Float>,
    onChange: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    // Clamps the start into range, so a stored 2.5 opens at 2; remember has no key, so a later
    // change to initial is ignored while the dialog stays open.
    var value by remember { mutableFloatStateOf(initial.coerceIn(range)) }
    AlertDialogWithContent(title = title, onConfirm = {}, onDismiss = onDismiss) {
        Column {
            Text("${(100 * value).toInt()}%")
            Slider(value = value, onValueChange = { value = it; onChange(it) }, valueRange = range)
        }
    }
}
