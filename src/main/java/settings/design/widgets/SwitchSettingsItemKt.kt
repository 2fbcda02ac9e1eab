/*
 * Renders a settings row with a title and description, followed by a Material 3 switch. Tapping
 * the row reports the negated checked value through the same callback the switch uses, so both
 * input paths report the same change.
 */
package settings.design.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SwitchSettingsItem(
    text: String,
    description: String = "",
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = false,
    isHighlighted: Boolean = false
) = settingsItemText(
    text, description, enabled = enabled, onClick = { onCheckedChange?.invoke(checked.not()) }
) {
    // With a null callback, the row tap does nothing and the switch is not interactive. The start
    // padding separates the switch from the row text.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.padding(start = 8.dp),
        // The thumb icon is only shown while the switch is on
        thumbContent = if (checked) {
            {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize)
                )
            }
        } else null
    )
}
