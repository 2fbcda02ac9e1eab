/*
 * Lays out the weather section: a targetAppOverride block for the weather settings, then
 * weatherDetails, fed the same settings and both text callbacks.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.settings.HomeScreenSettings

@Composable
fun ColumnScope.ExpandableSectionWithTwoItems(
    state: HomeScreenSettings,
    onWeatherEnabledChanged: (Boolean) -> Unit,
    onWeatherDetailsChanged: @Composable () -> Unit,
    onWeatherTextChanged: (String) -> Unit,
    updateWeatherText: (String) -> Unit
) {
    // Only this section passes a fourth positional argument, false, and small spacing; the other
    // sections leave both at their defaults.
    targetAppOverride(state.weatherWidgetSettings, onWeatherEnabledChanged, onWeatherDetailsChanged, false,
        contentSpacing = getSmallSpacing()
    )
    weatherDetails(state.weatherWidgetSettings, onWeatherTextChanged, updateWeatherText)
}
