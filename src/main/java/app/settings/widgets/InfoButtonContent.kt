/*
 * Builds a RowScope composable lambda that holds an info icon button calling onInfoClick.
 * ExpandableSectionWithInfo passes it as a settings row's icon.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun InfoButtonContent(
    onInfoClick: () -> Unit
): @Composable RowScope.() -> Unit = {
    IconButton(onClick = onInfoClick) {
        // The icon's accessibility text comes from the battery-info string resource.
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = stringResource(R.string.settings_battery_info)
        )
    }
}
