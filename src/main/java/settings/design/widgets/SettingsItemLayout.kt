package settings.design.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The top and bottom item padding default to getItemHeight(), which is evaluated each time an
 * instance is built without them.
 */
data class SettingsItemLayout(
    val itemTopPadding: Dp = getItemHeight(),
    val itemBottomPadding: Dp = getItemHeight(),
    val rowBottomPadding: Dp = 0.dp,
    val startPadding: Dp = 0.dp,
)
