/*
 * Builds a column section with a targetAppOverride block for the date widget settings, followed by
 * a settings row that has an info icon button.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.HomeScreenSettings

@Composable
fun ColumnScope.ExpandableSectionWithInfo(
    state: HomeScreenSettings,
    onBatteryEnabledChanged: (Boolean) -> Unit,
    onBatteryHiddenChanged: @Composable () -> Unit,
    onBatteryColorChanged: String,
    onDateInfoClick: () -> Unit
) {
    // The settings come from dateWidgetSettings, and the two callbacks are passed through exactly
    // as received.
    targetAppOverride(state.dateWidgetSettings, onBatteryEnabledChanged, onBatteryHiddenChanged)
    // The String parameter fills the subtitle position. onDateInfoClick serves both as the row
    // click and as the info icon's click, so both run the same action.
    widgetSettingsItem(
        stringResource(R.string.settings_battery_color),
        onBatteryColorChanged,
        contentSpacing = getLargeSpacing(),
        onClick = onDateInfoClick,
        icon = InfoButtonContent(onDateInfoClick)
    )
}
