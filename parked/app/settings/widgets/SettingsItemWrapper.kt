/*
 * Passes all nine parameters, in their declared order, straight to widgetSettingsItem, so callers
 * get the same row under another name.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Re-runs the settings item with the same arguments.
@Composable
fun SettingsItemWrapper(
    title: String,
    subtitle: String,
    enabled: Boolean,
    highlighted: Boolean,
    modifier: Modifier,
    contentSpacing: Dp,
    leading: @Composable () -> Unit,
    onClick: () -> Unit,
    icon: @Composable RowScope.() -> Unit
) {
    // The arguments are positional, so if title and subtitle or enabled and highlighted were
    // swapped, the code would still compile.
    widgetSettingsItem(title, subtitle, enabled, highlighted, modifier, contentSpacing, leading, onClick, icon)
}
