/*
 * Shows a visibility toggle row for the time widget. It reads that widget's settings from state
 * and reports changes through onTimeEnabledChanged.
 */
package app.settings.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.HomeScreenSettings

@Composable
fun ToggleRowOne(
    state: HomeScreenSettings,
    onTimeEnabledChanged: (Boolean) -> Unit
) {
    // The named arguments put the label resource into description and the desc resource into
    // title.
    widgetVisibilityItem(
        description = stringResource(R.string.settings_time_widget_label),
        title = stringResource(R.string.settings_time_widget_desc),
        widget = state.timeWidgetSettings,
        onChanged = onTimeEnabledChanged
    )
}
