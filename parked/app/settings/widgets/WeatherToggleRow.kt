/*
 * Shows a visibility toggle row for the weather widget, bound to the weather settings and to
 * onWeatherEnabledChanged.
 */
package app.settings.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.settings.HomeScreenSettings

@Composable
fun WeatherToggleRow(
    state: HomeScreenSettings,
    onWeatherEnabledChanged: (Boolean) -> Unit
) {
    // Unlike the other toggle rows, this one supplies headlineContent, which draws the string it
    // receives as plain Text. It also sets a test tag so UI tests can find the row.
    widgetVisibilityItem(
        description = stringResource(R.string.settings_weather_widget_label),
        title = stringResource(R.string.settings_weather_widget_desc),
        widget = state.weatherWidgetSettings,
        onChanged = onWeatherEnabledChanged,
        headlineContent = { Text(text = it) },
        modifier = Modifier.testTag("weatherWidgetEnabledToggle")
    )
}
