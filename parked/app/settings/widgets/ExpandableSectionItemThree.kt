/*
 * Feeds the screen-unlock widget settings and both callbacks into targetAppOverride as a child of
 * the enclosing column.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.settings.HomeScreenSettings

@Composable
fun ColumnScope.ExpandableSectionItemThree(
    state: HomeScreenSettings,
    onUnlocksEnabledChanged: (Boolean) -> Unit,
    onUnlocksOverrideChanged: @Composable () -> Unit
) {
    // The arguments follow the same order as the time and battery sections: settings, then enabled
    // callback, then the composable lambda.
    targetAppOverride(
        state.screenUnlocksWidgetSettings,
        onUnlocksEnabledChanged,
        onUnlocksOverrideChanged
    )
}
