/*
 * Builds the home screen widget state as a stream by combining date, settings, battery,
 * screen-unlock and weather flows into one HomeWidgetState per change. Screen unlocks drive two
 * paths: they feed the unlock counter directly, and each one also triggers a fresh weather lookup.
 * That lookup reads the saved weather settings, queries current weather for the stored coordinates
 * and maps the response to a WeatherWidgetModel. emitState turns each combined set of values into
 * display values such as the formatted date, time patterns and visibility flags. A separate entry
 * point stores the app picked for a selection under its target key.
 */
package com.garberia.launcher.widget.ui

import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import app.backup.DateFormatter
import com.garberia.launcher.interactors.GetCurrentWeather
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.interactors.GetHomeScreenSettings
import com.garberia.launcher.interactors.ObserveBatteryState
import com.garberia.launcher.interactors.ObserveDateChanges
import com.garberia.launcher.interactors.ObserveHomeScreenSettings
import com.garberia.launcher.interactors.ObserveScreenUnlocks
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import app.icons.R
import app.intents.ProviderHolder
import com.dropbox.android.external.store4.StoreResponse
import app.selection.OpCode
import com.garberia.launcher.values.BatteryData
import com.garberia.launcher.values.DateData
import com.garberia.launcher.values.HomeScreenSettings
import com.garberia.launcher.values.Location
import com.garberia.launcher.values.ScreenUnlocksData
import com.garberia.launcher.values.WeatherWidgetSettings
import homestate.HomeWidgetState
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import timber.log.Timber

class WidgetsViewModel(
    private val observeDateChanges: ObserveDateChanges,
    private val observeHomeScreenSettings: ObserveHomeScreenSettings,
    private val getHomeScreenSettings: GetHomeScreenSettings,
    private val observeBatteryState: ObserveBatteryState,
    private val observeScreenUnlocks: ObserveScreenUnlocks,
    private val getFonts: GetFonts,
    private val getCurrentWeather: GetCurrentWeather,
    private val dispatchers: ProviderHolder,
    private val launchAppActionRepository: LaunchAppActionRepository,
    private val dateFormatter: DateFormatter,
) : ViewModel() {
    /**
     * Maps the weather response's iconId to a drawable and is built once on first use; an iconId
     * missing from the map yields 0 as iconResId in the Data model.
     */
    private val weatherIcons by lazy {
        mapOf(
            "01d" to R.drawable.weather_01d,
            "01n" to R.drawable.weather_01n,
            "02d" to R.drawable.weather_02d,
            "02n" to R.drawable.weather_02n,
            "03d" to R.drawable.weather_03d,
            "03n" to R.drawable.weather_03n,
            "04d" to R.drawable.weather_04d,
            "04n" to R.drawable.weather_04n,
            "09d" to R.drawable.weather_09d,
            "09n" to R.drawable.weather_09n,
            "10d" to R.drawable.weather_10d,
            "10n" to R.drawable.weather_10n,
            "11d" to R.drawable.weather_11d,
            "11n" to R.drawable.weather_11n,
            "13d" to R.drawable.weather_13d,
            "13n" to R.drawable.weather_13n,
            "50d" to R.drawable.weather_50d,
            "50n" to R.drawable.weather_50n,
        )
    }

    var selectedIndex = 0

    /**
     * combine emits nothing until every source, including the first screen-unlock event and the
     * first weather model, has emitted at least once; after that, a change in any source re-emits
     * the full state with the latest values of the others.
     */
    fun observeState(): Flow<HomeWidgetState> {
        val screenUnlocks = observeScreenUnlocks()
        // Each screen unlock re-reads the current weather settings and refreshes the weather.
        val weather = screenUnlocks
            .mapLatest {
                // Settings are read once per unlock rather than observed, so a change to the
                // weather settings shows up only after the next unlock. mapLatest only builds the
                // inner flow here, and flattenConcat then collects each inner flow to completion
                // before starting the next.
                weatherFor(getHomeScreenSettings().weatherWidgetSettings)
            }
            .flattenConcat()

        return combine(
            observeDateChanges(),
            observeHomeScreenSettings(),
            observeBatteryState(),
            screenUnlocks,
            weather
        ) { date, settings, battery, screenUnlocksData, weather ->

            emitState(
                date = date,
                settings = settings,
                battery = battery,
                screenUnlocksData = screenUnlocksData,
                weather = weather
            )
        }
    }

    /**
     * showBattery needs both the visibility setting and a non-negative level, so a battery level
     * of -1 hides the battery widget even when it is enabled. Time patterns come from the date's
     * locale for both the 24-hour ("Hm") and 12-hour ("hm") skeletons, and both are passed on in
     * the state.
     */
    private fun emitState(
        date: DateData,
        settings: HomeScreenSettings,
        battery: BatteryData,
        screenUnlocksData: ScreenUnlocksData,
        weather: WeatherWidgetModel
    ) = HomeWidgetState(
            homeScreenSettings = settings,
            date = formatDate(date),
            timeFormat24Hour = DateFormat.getBestDateTimePattern(date.locale, "Hm"),
            timeFormat12Hour = DateFormat.getBestDateTimePattern(date.locale, "hm"),
            timeRenderEpochMillis = date.zonedDateTime.toInstant().toEpochMilli(),
            horizontalAlignment = settings.horizontalAlignment,
            showTime = settings.timeWidgetSettings.isVisible,
            showDate = settings.dateWidgetSettings.isVisible,
            showBattery = settings.batteryWidgetSettings.isVisible
                    && battery.level >= 0,
            batteryData = battery,
            font = getFonts().selectedHomeScreenFont,
            screenUnlockWidgetModel = ScreenUnlockWidgetModel(
                showScreenUnlocks = settings.screenUnlocksWidgetSettings.isVisible,
                screenUnlockStatsAllowed = settings.screenUnlocksWidgetSettings.isUnlockCountingAllowed,
                screenUnlocksData = screenUnlocksData
            ),
            weatherWidgetModel = weather
        )

    /**
     * Copies zonedDateTime and locale into the formatter's own DateData type and passes null as
     * the third argument.
     */
    private fun formatDate(date: DateData): String {
        return dateFormatter.formatDate(app.settings.DateData(date.zonedDateTime, date.locale, null))
    }

    /**
     * Returns Empty when the widget is hidden or no location is set; otherwise it returns a
     * weather flow for the stored coordinates.
     */
    private fun weatherFor(weather: WeatherWidgetSettings): Flow<WeatherWidgetModel> =
        if (weather.isVisible && weather.location !is Location.Unspecified) {
            // The outer check already excludes Location.Unspecified, so the Warning branch here is never
            // reached.
            when (weather.location) {
                is Location.Unspecified -> flowOf(WeatherWidgetModel.Warning)
                else -> {
                    // Any location other than Unspecified is cast to Coordinates; another Location
                    // subtype would throw here.
                    val coordinates = weather.location as Location.Coordinates
                    // The weather request and its upstream work run on the context from
                    // dispatchers.primaryProvider, while the mapping below runs in the collector's
                    // context.
                    val weatherFlow = getCurrentWeather(
                        GetCurrentWeather.Params.Geo(
                            coordinates.lat,
                            coordinates.lon,
                            weather.temperatureUnits
                        )
                    ).flowOn(dispatchers.primaryProvider)
                    // Loading and Error responses are dropped, so the widget keeps its previous
                    // weather during a refresh or a failure; any remaining response that carries
                    // no data becomes null and then Warning.
                    weatherFlow.filter { it !is StoreResponse.Loading && it !is StoreResponse.Error }
                        .map { it.dataOrNull() }
                        .map { weather ->
                            if (weather != null) {
                                // roundToInt rounds halves up, so 21.5 becomes "22°" and -2.5
                                // becomes "-2°".
                                WeatherWidgetModel.Data(
                                    temperature = "${weather.temperature.roundToInt()}°",
                                    iconResId = weatherIcons[weather.iconId] ?: 0,
                                    description = weather.description
                                )
                            } else {
                                WeatherWidgetModel.Warning
                            }
                        }.catch {
                            // Cancellation is expected when the upstream restarts; anything else is logged.
                            if (!it::class.java.name.contains("JobCancellationException")) {
                                // A caught failure ends this inner flow without emitting, so the
                                // combined state keeps its last weather model until the next
                                // unlock starts a new lookup.
                                Timber.e(it)
                            }
                        }
                }
            }

        } else flowOf(WeatherWidgetModel.Empty)

    /**
     * Stores the chosen app under the key the widget's settings read it from.
     */
    fun onSelectionMade(selectionOperation: OpCode, index: Int) {
        // A null targetAppKey stores nothing; otherwise the index is saved under that key.
        selectionOperation.targetAppKey?.let { launchAppActionRepository.setTargetAppId(it, index) }
    }
}
