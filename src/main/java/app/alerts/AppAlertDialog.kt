/*
 * Wraps Material 3 AlertDialog in two themed variants that share the same shape, colors, elevation
 * and title styling. One shows a text message and the other shows caller-supplied composable
 * content. In both, button labels are uppercased, and the title and dismiss button are left out
 * when their strings are null. Outside taps and back presses go to onDismiss.
 */
package app.alerts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.design.theme.AppTheme

/**
 * The confirm button is always shown. The dismiss button appears only when dismissButtonLabel is
 * given, and it calls onDismiss.
 */
@Composable
fun AlertDialogWithMessage(
    onDismiss: () -> Unit,
    onConfirm: (() -> Unit)? = null,
    title: String? = null,
    message: String,
    confirmButtonLabel: String = "OK",
    dismissButtonLabel: String? = null
){
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                // Without an onConfirm the confirm button just dismisses
                onClick = remember(onConfirm, onDismiss) { {
                    if (onConfirm != null) onConfirm() else onDismiss()
                } }
            ) {
                Text(text = confirmButtonLabel.uppercase())
            }
        },
        dismissButton = dismissButtonLabel?.let {{
            TextButton(
                onClick = onDismiss
            ) {
                Text(text = it.uppercase())
            }
        }},
        icon = null,
        title = title?.let {{
            Text(
                text = it,
                style = MaterialTheme.typography.headlineSmall,
                color = AppTheme.colors.dialogTitle
            )
        }},
        text = {
            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium,
                color = AppTheme.colors.dialogText
            )
        },
        shape = MaterialTheme.shapes.medium,
        containerColor = AppTheme.colors.dialogContainer,
        iconContentColor = AppTheme.colors.dialogIcon,
        tonalElevation = 6.dp,
    )
}

/**
 * Unlike the message variant, onConfirm is required here, and confirming also closes the dialog.
 */
@Composable
fun AlertDialogWithContent(
    title: String? = null,
    confirmButtonLabel: String = "OK",
    dismissButtonLabel: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
){
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = remember(onConfirm, onDismiss) { {
                    // onConfirm runs before onDismiss on every confirm click.
                    onConfirm()
                    onDismiss()
                } }
            ) {
                Text(text = confirmButtonLabel.uppercase())
            }
        },
        dismissButton = dismissButtonLabel?.let {{
            TextButton(
                onClick = onDismiss
            ) {
                Text(text = it.uppercase())
            }
        }},
        icon = null,
        title = title?.let{{
            Text(
                text = it,
                style = MaterialTheme.typography.headlineSmall,
                color = AppTheme.colors.dialogTitle
            )
        }},
        text = content,
        shape = MaterialTheme.shapes.medium,
        containerColor = AppTheme.colors.dialogContainer,
        iconContentColor = AppTheme.colors.dialogIcon,
        tonalElevation = 6.dp,
    )
}
