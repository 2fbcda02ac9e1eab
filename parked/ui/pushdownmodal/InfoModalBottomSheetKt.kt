/*
 * Shows a title and a message in a launcher bottom sheet, followed by an action area that the
 * caller supplies. InfoModalBottomSheet passes the dismiss callback to
 * ResponsiveLauncherModalBottomSheet and places InfoModalBottomSheetContent inside it. When no
 * content is passed, the action area holds one button that shows confirmText and runs onConfirm.
 */
package ui.pushdownmodal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alerts.ResponsiveLauncherModalBottomSheet

@Composable
fun InfoModalBottomSheet(
    title: String,
    message: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {
        Button(onClick = onConfirm) {
            Text(text = confirmText)
        }
    }
) {
    ResponsiveLauncherModalBottomSheet(
        modifier = Modifier.wrapContentWidth(),
        onDismiss = onDismiss,
        skipPartiallyExpanded = true,
    ) {
        InfoModalBottomSheetContent(
            title = title,
            message = message,
            content = content,
        )
    }
}

@Composable
private fun InfoModalBottomSheetContent(
    title: String,
    message: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // Each child is centered horizontally, including whatever the action area contains, inside
    // 24dp of padding on every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Together with the 24dp padding, this places the title 36dp below the top edge of the
        // column.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The gaps run 12dp above the title, 8dp between title and message, 24dp before the
        // actions and 12dp after them.
        Spacer(modifier = Modifier.height(24.dp))
        // content runs in this Column's ColumnScope, so its children stack vertically and take the
        // centered alignment.
        content()
        Spacer(modifier = Modifier.height(12.dp))
    }
}
