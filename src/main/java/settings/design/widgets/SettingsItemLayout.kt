package settings.design.widgets

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The top and bottom item padding default to ItemHeight, which is evaluated each time an
 * instance is built without them.
 */
@Stable
data class SettingsItemLayout(
    val itemTopPadding: Dp = ItemHeight,
    val itemBottomPadding: Dp = ItemHeight,
    val rowBottomPadding: Dp = 0.dp,
    val startPadding: Dp = 0.dp,
)
