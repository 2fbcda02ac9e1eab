package settings.design.widgets

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * All paddings default to 0.dp, which is the layout used when no provider is in scope.
 */
@Stable
data class SettingsItemLayout(
    val itemTopPadding: Dp = 0.dp,
    val itemBottomPadding: Dp = 0.dp,
    val rowBottomPadding: Dp = 0.dp,
    val startPadding: Dp = 0.dp
)
