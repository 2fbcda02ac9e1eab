/*
 * Keeps one UiModel in a state flow, built at construction from the stored home screen settings,
 * an onboarding flag in prefs and the SDK level. Every edit reads the current settings from that
 * state and builds a changed copy. setHomescreenSettings then persists the copy and publishes it,
 * so the screen and the store stay in step. App picker results arrive through
 * updateWidgetTargetAppOverride and are routed by operation code to one widget's override fields.
 * A real location change also clears stored weather.
 */
package com.garberia.launcher.settings.widgets

import android.os.Build

import androidx.lifecycle.ViewModel

import com.garberia.launcher.common.actions.AppSelection
import com.garberia.launcher.common.actions.SelectionOperation
import com.garberia.launcher.common.actions.SelectionResult
import com.garberia.launcher.interactors.ClearStoredWeather
import com.garberia.launcher.interactors.GetAppInfo
import com.garberia.launcher.interactors.GetHomeScreenSettings
import com.garberia.launcher.interactors.UpdateHomeScreenSettings
import com.garberia.launcher.values.BatteryWidgetSettings
import com.garberia.launcher.values.DateWidgetSettings
import com.garberia.launcher.values.HomeScreenSettings
import com.garberia.launcher.values.Location
import com.garberia.launcher.values.ScreenUnlocksWidgetSettings
import com.garberia.launcher.values.TemperatureUnits
import com.garberia.launcher.values.TimeWidgetSettings
import com.garberia.launcher.values.WeatherWidgetSettings
import com.garberia.launcher.values.WidgetSettings
import com.zaldanor.launcher.prefs.Prefs

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

import timber.log.Timber

class SettingsWidgetsViewModel @Inject constructor(
    getHomeScreenSettings: GetHomeScreenSettings,
    private val prefs: Prefs,
    private val updateHomeScreenSettings: UpdateHomeScreenSettings,
    private val clearStoredWeather: ClearStoredWeather,
    private val getAppInfo: GetAppInfo,
) : ViewModel() {

    /**
     * Null only until init assigns it; getHomescreenSettings depends on that with its non-null
     * assertion.
     */
    private val _viewState = MutableStateFlow<UiModel?>(null)

    /**
     * filterNotNull hides the null start value, so collectors only ever receive a built UiModel.
     */
    val viewState: Flow<UiModel>
        get() = _viewState.asStateFlow().filterNotNull()

    /**
     * Set from the stored weather location at construction and replaced whenever updateLocation
     * applies a different location.
     */
    private var initialLocationSettings: Location

    init {
        // showFirstView is the inverse of the pref, so the intro view shows until
        // onboardingAcknowledged stores true. canUseLocation is true only on API level O (26) or
        // later.
        val model = UiModel(
            homeScreenSettings = getHomeScreenSettings(),
            showFirstView = !prefs.pushDownWidgetsSettings,
            canUseLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        )
        initialLocationSettings = model.homeScreenSettings.weatherWidgetSettings.location
        _viewState.value = model
    }

    fun onboardingAcknowledged() {
        // The flag is stored before the state is changed, so a later instance of this view model
        // also starts with showFirstView false.
        prefs.pushDownWidgetsSettings = true
        _viewState.value = _viewState.value?.copy(showFirstView = false)
    }

    fun toggleTargetAppOverrideEnabled(widgetSettings: WidgetSettings, isOverrideEnabled: Boolean) {
        // This when is an expression with no else branch, so every WidgetSettings subtype must be
        // listed here, or the code won't compile.
        val result = when (widgetSettings) {
            is DateWidgetSettings -> widgetSettings.copy(isOverrideEnabled = isOverrideEnabled)
            is TimeWidgetSettings -> widgetSettings.copy(isOverrideEnabled = isOverrideEnabled)
            is WeatherWidgetSettings -> widgetSettings.copy(isOverrideEnabled = isOverrideEnabled)
            is BatteryWidgetSettings -> widgetSettings.copy(isOverrideEnabled = isOverrideEnabled)
            is ScreenUnlocksWidgetSettings -> widgetSettings.copy(isOverrideEnabled = isOverrideEnabled)
        }

        // copyWidgetSettings puts the changed settings back into the slot that matches their type,
        // leaving the other widgets untouched.
        setHomescreenSettings(copyWidgetSettings(getHomescreenSettings(), result))
    }

    fun updateBatteryWidgetVisibility(isEnabled: Boolean) {
        // Visibility updaters change only isEnabled on one widget and keep its override fields and
        // the other widgets as they are.
        setHomescreenSettings(
            getHomescreenSettings().copy(
                batteryWidgetSettings = getHomescreenSettings().batteryWidgetSettings.copy(
                    isEnabled = isEnabled
                )
            )
        )
    }

    fun updateDateWidgetVisibility(isEnabled: Boolean) {
        setHomescreenSettings(
            getHomescreenSettings().copy(
                dateWidgetSettings = getHomescreenSettings().dateWidgetSettings.copy(
                    isEnabled = isEnabled
                )
            )
        )
    }

    fun updateLocation(location: Location) {
        // Picking the location that is already set returns here, so the stored weather is not
        // cleared for a no-op.
        if (location == getHomescreenSettings().weatherWidgetSettings.location) {
            return
        }
        setHomescreenSettings(
            getHomescreenSettings().copy(
                weatherWidgetSettings = getHomescreenSettings().weatherWidgetSettings.copy(
                    location = location
                )
            )
        )
        // Runs after the new location is saved, so weather fetched for the old location is not
        // kept.
        clearStoredWeather()
        initialLocationSettings = location
    }

    fun updateScreenUnlocksWidgetVisibility(isEnabled: Boolean) {
        setHomescreenSettings(
            getHomescreenSettings().copy(
                screenUnlocksWidgetSettings = getHomescreenSettings().screenUnlocksWidgetSettings.copy(
                    isEnabled = isEnabled
                )
            )
        )
    }

    fun updateTemperatureUnits(temperatureUnits: TemperatureUnits) {
        // Changes only the units and keeps the weather location, so stored weather is not cleared
        // here.
        setHomescreenSettings(
            getHomescreenSettings().copy(
                weatherWidgetSettings = getHomescreenSettings().weatherWidgetSettings.copy(
                    temperatureUnits = temperatureUnits
                )
            )
        )
    }

    fun updateTimeWidgetVisibility(isEnabled: Boolean) {
        setHomescreenSettings(
            getHomescreenSettings().copy(
                timeWidgetSettings = getHomescreenSettings().timeWidgetSettings.copy(
                    isEnabled = isEnabled
                )
            )
        )
    }

    fun updateWeatherWidgetVisibility(isEnabled: Boolean) {
        setHomescreenSettings(
            getHomescreenSettings().copy(
                weatherWidgetSettings = getHomescreenSettings().weatherWidgetSettings.copy(
                    isEnabled = isEnabled
                )
            )
        )
    }

    fun updateWidgetTargetAppOverride(appSelection: AppSelection) {
        when (appSelection) {
            is SelectionResult -> {
                // Only the first selected id counts. For value [42, 7] the widget gets app 42. An
                // empty list gives null, which turns the override off and clears its app id.
                val selectedAppId: Int? = appSelection.value.firstOrNull()

                val opCode = appSelection.opCode

                // NONE and GESTURE fall to else, which only logs a warning and changes no
                // settings.
                when (opCode) {
                    SelectionOperation.WIDGET_CLOCK -> updateTimeWidgetTargetAppOverride(
                        selectedAppId
                    )
                    SelectionOperation.WIDGET_DATE -> updateDateWidgetTargetAppOverride(
                        selectedAppId
                    )
                    SelectionOperation.WIDGET_BATTERY -> updateBatteryWidgetTargetAppOverride(
                        selectedAppId
                    )
                    SelectionOperation.WIDGET_SCREEN_UNLOCKS -> updateScreenUnlocksWidgetTargetAppOverride(
                        selectedAppId
                    )

                    SelectionOperation.WIDGET_WEATHER -> updateWeatherWidgetTargetAppOverride(
                        selectedAppId
                    )
                    else -> Timber.w("Did not find a widget operation")
                }
            }

            is AppSelection.Cancelled -> {
                // On cancel, the override is turned off only when the widget has no app saved. A
                // widget that already has an app keeps its override on.
                val op = appSelection.opCode
                val widgetSettings: WidgetSettings? = findWidgetSettingsForOperation(op)
                if (widgetSettings != null) {
                    if (widgetSettings.overrideAppId == null) {
                        // The user pressed cancel and there is no selection | override appId
                        // Make sure the override is disabled
                        toggleTargetAppOverrideEnabled(widgetSettings, false)
                    } else {
                        // Do nothing | Leave it enabled
                    }
                }
            }
        }
    }

    /**
     * Returns null when getAppInfo finds nothing for the id.
     */
    fun getAppLabel(id: Int): String? {
        return getAppInfo(id)?.label
    }

    /**
     * Gives the current settings for a widget operation. NONE and GESTURE have no widget, so the
     * cancel branch does nothing for them.
     */
    private fun findWidgetSettingsForOperation(selectionOperation: SelectionOperation): WidgetSettings? {
        return when (selectionOperation) {
            SelectionOperation.WIDGET_CLOCK -> getHomescreenSettings().timeWidgetSettings
            SelectionOperation.WIDGET_DATE -> getHomescreenSettings().dateWidgetSettings
            SelectionOperation.WIDGET_BATTERY -> getHomescreenSettings().batteryWidgetSettings
            SelectionOperation.WIDGET_SCREEN_UNLOCKS -> getHomescreenSettings().screenUnlocksWidgetSettings
            SelectionOperation.WIDGET_WEATHER -> getHomescreenSettings().weatherWidgetSettings
            SelectionOperation.NONE,
            SelectionOperation.GESTURE -> null
        }
    }

    /**
     * Also an exhaustive when over WidgetSettings, so it must list the same subtypes as
     * toggleTargetAppOverrideEnabled.
     */
    private fun copyWidgetSettings(
        homeScreenSettings: HomeScreenSettings,
        widgetSettings: WidgetSettings
    ): HomeScreenSettings {
        return when (widgetSettings) {
            is BatteryWidgetSettings -> homeScreenSettings.copy(
                batteryWidgetSettings = widgetSettings
            )
            is DateWidgetSettings -> homeScreenSettings.copy(dateWidgetSettings = widgetSettings)
            is ScreenUnlocksWidgetSettings -> homeScreenSettings.copy(screenUnlocksWidgetSettings = widgetSettings)
            is TimeWidgetSettings -> homeScreenSettings.copy(timeWidgetSettings = widgetSettings)
            is WeatherWidgetSettings -> homeScreenSettings.copy(weatherWidgetSettings = widgetSettings)
        }
    }

    private fun getHomescreenSettings(): HomeScreenSettings {
        // Cannot be null here: init sets the value, and later writes copy a non-null model.
        return _viewState.value!!.homeScreenSettings
    }

    private fun setHomescreenSettings(value: HomeScreenSettings) {
        // Persists first, then publishes the same value, so observers see only settings that have
        // been handed to the store.
        updateHomeScreenSettings(value)
        _viewState.value = _viewState.value?.copy(homeScreenSettings = value)
    }

    /**
     * The enabled flag follows the id. Id 5 gives enabled with app 5, and null gives disabled with
     * no app.
     */
    private fun updateBatteryWidgetTargetAppOverride(id: Int?) {
        setHomescreenSettings(
            getHomescreenSettings().copy(
                batteryWidgetSettings = getHomescreenSettings().batteryWidgetSettings.copy(
                    isOverrideEnabled = id != null,
                    overrideAppId = id
                )
            )
        )
    }

    /**
     * Same id-to-flag rule as the battery updater, applied to the date widget.
     */
    private fun updateDateWidgetTargetAppOverride(id: Int?) {
        setHomescreenSettings(
            getHomescreenSettings().copy(
                dateWidgetSettings = getHomescreenSettings().dateWidgetSettings.copy(
                    isOverrideEnabled = id != null,
                    overrideAppId = id
                )
            )
        )
    }

    /**
     * Same id-to-flag rule, applied to the screen unlocks widget.
     */
    private fun updateScreenUnlocksWidgetTargetAppOverride(id: Int?) {
        setHomescreenSettings(
            getHomescreenSettings().copy(
                screenUnlocksWidgetSettings = getHomescreenSettings().screenUnlocksWidgetSettings.copy(
                    isOverrideEnabled = id != null,
                    overrideAppId = id
                )
            )
        )
    }

    /**
     * Reached for WIDGET_CLOCK, which maps to the time widget settings.
     */
    private fun updateTimeWidgetTargetAppOverride(id: Int?) {
        setHomescreenSettings(
            getHomescreenSettings().copy(
                timeWidgetSettings = getHomescreenSettings().timeWidgetSettings.copy(
                    isOverrideEnabled = id != null,
                    overrideAppId = id
                )
            )
        )
    }

    /**
     * Same id-to-flag rule, applied to the weather widget. Its location and units are kept.
     */
    private fun updateWeatherWidgetTargetAppOverride(id: Int?) {
        setHomescreenSettings(
            getHomescreenSettings().copy(
                weatherWidgetSettings = getHomescreenSettings().weatherWidgetSettings.copy(
                    isOverrideEnabled = id != null,
                    overrideAppId = id
                )
            )
        )
    }
}
