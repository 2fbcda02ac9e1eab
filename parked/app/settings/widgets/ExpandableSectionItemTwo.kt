/*
 * Feeds the battery widget settings and both callbacks into targetAppOverride as a child of the
 * enclosing column.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.settings.HomeScreenSettings

@Composable
fun ColumnScope.ExpandableSectionItemTwo(
    state: HomeScreenSettings,
    onBatteryEnabledChanged: (Boolean) -> Unit,
    onBatteryHiddenChanged: @Composable () -> Unit
) {
    // The hidden-state callback is a composable lambda, so it is passed third as a slot rather
    // than called here.
    targetAppOverride(state.batteryWidgetSettings, onBatteryEnabledChanged, onBatteryHiddenChanged)
}
