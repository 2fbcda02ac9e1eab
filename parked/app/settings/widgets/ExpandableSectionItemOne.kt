/*
 * Feeds the time widget settings and both callbacks into targetAppOverride as a child of the
 * enclosing column.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.settings.HomeScreenSettings

@Composable
fun ColumnScope.ExpandableSectionItemOne(
    state: HomeScreenSettings,
    onTimeEnabledChanged: (Boolean) -> Unit,
    onTimeStyleChanged: @Composable () -> Unit
) {
    // The third argument is a composable lambda, not an event handler.
    targetAppOverride(state.timeWidgetSettings, onTimeEnabledChanged, onTimeStyleChanged)
}
