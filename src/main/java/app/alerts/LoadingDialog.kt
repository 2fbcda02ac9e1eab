/*
 * Both dismiss flags are off and onDismissRequest does nothing, so neither a back press nor a tap
 * outside closes it. The spinner is indeterminate and shows no amount of progress.
 */
package app.alerts

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A spinner over the screen that the user can't dismiss; it goes when the caller stops showing it.
 */
@Composable
fun LoadingDialog() = Dialog(
    onDismissRequest = {},
    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
) {
    CircularProgressIndicator()
}
