/*
 * Shows a visibility toggle row for the screen-unlock widget. It reads that widget's settings from
 * state and reports changes through onUnlocksEnabledChanged.
 */
package app.settings.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.HomeScreenSettings

@Composable
fun ToggleRowFour(
    state: HomeScreenSettings,
    onUnlocksEnabledChanged: (Boolean) -> Unit
) {
    // The named arguments put the label resource into description and the desc resource into
    // title.
    widgetVisibilityItem(
        description = stringResource(R.string.settings_screen_unlocks_widget_label),
        title = stringResource(R.string.settings_screen_unlocks_widget_desc),
        widget = state.screenUnlocksWidgetSettings,
        onChanged = onUnlocksEnabledChanged
    )
}
