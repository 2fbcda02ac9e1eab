/*
 * Renders the widgets settings list from uiState and sends every change back through the
 * callbacks. It keeps no state of its own apart from the typed latitude and longitude text. The
 * onboarding note shows while showFirstView is true. Each widget gets a visibility switch and,
 * while visible, an open-app switch. The date-format row and the weather rows appear only under
 * their visible widget. The whole weather block appears only when canUseLocation is true.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import com.garberia.launcher.values.Location
import com.garberia.launcher.values.TemperatureUnits
import com.garberia.launcher.values.WidgetSettings
import settings.design.widgets.SettingsScreen
import settings.design.widgets.SwitchSettingsItem
import settings.design.widgets.settingsItemText

/**
 * The widgets settings page: one switch per home-screen widget and, for a shown widget, the app
 * its tap opens; the date format for the date widget and units and location for the weather.
 */
@Composable
fun SettingsWidgetsScreen(
    uiState: UiModel,
    formattedDate: String,
    getAppLabel: (Int) -> String,
    onClockEnabled: (Boolean) -> Unit,
    onDateEnabled: (Boolean) -> Unit,
    onBatteryEnabled: (Boolean) -> Unit,
    onUnlocks: (Boolean) -> Unit,
    onWeatherEnabled: (Boolean) -> Unit,
    onTemperatureUnitsChanged: (TemperatureUnits) -> Unit,
    onLocationChanged: (Location) -> Unit,
    onShowDateFormatDialog: () -> Unit,
    setWidgetEnabled: (WidgetSettings, Boolean) -> Unit,
    onOnboardingAcknowledged: () -> Unit,
    onBack: () -> Unit,
) = SettingsScreen(title = stringResource(R.string.settings_widgets), onBack = onBack) {
    // Read on each recomposition, so every row reflects this snapshot and a change shows only once
    // the caller supplies a new uiState.
    val settings = uiState.homeScreenSettings
    if (uiState.showFirstView) {
        settingsItemText(stringResource(R.string.widgets_onboarding_desc), showBottomDivider = true) {
            // The button only reports the tap; the note stays until the caller turns showFirstView
            // off.
            TextButton(onClick = onOnboardingAcknowledged) { Text(stringResource(R.string.widgets_onboarding_ok)) }
        }
    }

    // Local helper that builds every widget's row pair the same way; it captures getAppLabel and
    // setWidgetEnabled from the enclosing call.
    @Composable
    fun widget(label: Int, desc: Int, widget: WidgetSettings, onChanged: (Boolean) -> Unit) {
        // The main switch hands the new checked value straight to this widget's own callback.
        SwitchSettingsItem(stringResource(label), stringResource(desc), widget.isVisible, onChanged, enabled = true)
        // The open-app row exists only while the widget is visible, so hiding a widget hides its
        // override switch without touching isOverrideEnabled.
        if (widget.isVisible) {
            // With overrideAppId set, e.g. 7, the subtitle is getAppLabel(7); with null it is the
            // generic description. Toggling goes through setWidgetEnabled with the widget itself,
            // not through onChanged.
            SwitchSettingsItem(
                stringResource(R.string.widget_open_app_label),
                widget.overrideAppId?.let(getAppLabel) ?: stringResource(R.string.widget_open_app_desc),
                widget.isOverrideEnabled,
                { setWidgetEnabled(widget, it) },
                enabled = true,
            )
        }
    }

    widget(R.string.settings_time_widget_label, R.string.settings_time_widget_desc, settings.timeWidgetSettings, onClockEnabled)
    widget(R.string.settings_date_widget_label, R.string.settings_date_widget_desc, settings.dateWidgetSettings, onDateEnabled)
    // The date format row depends only on the date widget's visibility, and it shows formattedDate
    // exactly as given.
    if (settings.dateWidgetSettings.isVisible) {
        settingsItemText(stringResource(R.string.date_format_title), formattedDate, onClick = onShowDateFormatDialog)
    }
    widget(R.string.settings_battery_widget_label, R.string.settings_battery_widget_desc, settings.batteryWidgetSettings, onBatteryEnabled)
    widget(R.string.settings_screen_unlocks_widget_label, R.string.settings_screen_unlocks_widget_desc, settings.screenUnlocksWidgetSettings, onUnlocks)
    // Without location access, the weather switch, units and location rows are all absent,
    // whatever weatherWidgetSettings holds.
    if (uiState.canUseLocation) {
        val weather = settings.weatherWidgetSettings
        widget(R.string.settings_weather_widget_label, R.string.settings_weather_widget_desc, weather, onWeatherEnabled)
        if (weather.isVisible) {
            // The next-unit index assumes entries are in ordinal order; with three units, ordinal
            // 2 gives (2 + 1) % 3 = 0, the first entry again.
            val units = TemperatureUnits.entries
            // Indexed by the current unit's ordinal, so this list needs one name per
            // TemperatureUnits value, in declaration order; a shorter list throws on lookup.
            val unitNames = listOf(R.string.temperature_units_imperial, R.string.temperature_units_metric, R.string.temperature_units_standard)
            // Each tap moves on to the next unit, wrapping round.
            settingsItemText(
                stringResource(R.string.temperature_units_title),
                stringResource(unitNames[weather.temperatureUnits.ordinal]),
                onClick = { onTemperatureUnitsChanged(units[(weather.temperatureUnits.ordinal + 1) % units.size]) },
            )
            // Only coordinates are shown or edited here; any other kind of Location yields null
            // and therefore empty fields.
            val coordinates = weather.location as? Location.Coordinates
            // rememberSaveable keeps the typed text across recomposition and configuration change;
            // the initial value is read from coordinates only when the state is first created.
            var lat by rememberSaveable { mutableStateOf(coordinates?.lat?.toString().orEmpty()) }
            var lon by rememberSaveable { mutableStateOf(coordinates?.lon?.toString().orEmpty()) }
            // The summary shows the stored coordinates, e.g. "51.5, -0.1", not the text currently
            // being typed.
            settingsItemText(
                stringResource(R.string.weather_location_title),
                coordinates?.let { "${it.lat}, ${it.lon}" } ?: stringResource(R.string.weather_location_unspecified),
            )
            // A location is set once both fields hold numbers.
            fun update() {
                // Text that does not parse, such as an empty field or a lone minus sign, ends the
                // update without any callback.
                val latValue = lat.toDoubleOrNull() ?: return
                val lonValue = lon.toDoubleOrNull() ?: return
                // Runs on every keystroke once both fields parse. Typing 4 and then 45 in
                // latitude, with 2 in longitude, sends (4.0, 2.0) and then (45.0, 2.0).
                onLocationChanged(Location.Coordinates(latValue, lonValue))
            }
            Row(Modifier.padding(horizontal = 16.dp)) {
                // The new text is stored before update runs, so update parses the value just
                // typed.
                OutlinedTextField(lat, { lat = it; update() }, Modifier.weight(1f), label = { Text(stringResource(R.string.weather_latitude)) })
                OutlinedTextField(lon, { lon = it; update() }, Modifier.weight(1f), label = { Text(stringResource(R.string.weather_longitude)) })
            }
        }
    }
}
