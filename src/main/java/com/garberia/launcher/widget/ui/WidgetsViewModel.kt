package com.garberia.launcher.widget.ui

import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import app.actions.LaunchAppActionRepository
import app.backup.BatteryStateObserver
import app.backup.DateChangeObserver
import app.backup.DateFormatter
import app.backup.FontManager
import app.backup.GetCurrentWeather
import app.backup.GetHomeScreenSettings
import app.backup.LaunchActionFlow
import app.backup.ScreenUnlockStats
import app.icons.R
import app.intents.ProviderHolder
import app.resource.Resource
import app.selection.OpCode
import app.settings.BatteryData
import app.settings.DateData
import app.settings.HomeScreenSettings
import app.settings.Location
import app.settings.ScreenUnlocksData
import app.settings.WeatherWidgetSettings
import homestate.HomeWidgetState
import homestate.ScreenUnlockWidgetModel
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
    private val observeDateChanges: DateChangeObserver,
    private val observeHomeScreenSettings: LaunchActionFlow,
    private val getHomeScreenSettings: GetHomeScreenSettings,
    private val observeBatteryState: BatteryStateObserver,
    private val observeScreenUnlocks: ScreenUnlockStats,
    private val getFonts: FontManager,
    private val getCurrentWeather: GetCurrentWeather,
    private val dispatchers: ProviderHolder,
    private val launchAppActionRepository: LaunchAppActionRepository,
    private val dateFormatter: DateFormatter,
) : ViewModel() {
    /**
     * Maps the weather service's icon codes, day and night variants, to drawables; built on first
     * lookup.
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
     * A new collector of this flow starts its own screen-unlock, date, settings and battery
     * observations; nothing here shares them between collectors.
     */
    fun observeState(): Flow<HomeWidgetState> {
        val screenUnlocks = observeScreenUnlocks.observeDailyUnlocks()
        // Each screen unlock re-reads the current weather settings and refreshes the weather.
        val weather = screenUnlocks
            .mapLatest {
                // Settings are read at unlock time rather than observed, so a weather setting
                // change shows after the next unlock.
                weatherFor(getHomeScreenSettings().weatherWidgetSettings)
            }
            .flattenConcat()

        // combine emits nothing until every source, including weather, has emitted once, so the
        // widget state waits for the first weather result.
        return combine(
            observeDateChanges.observe(),
            observeHomeScreenSettings.observe(),
            observeBatteryState.observe(),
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
     * The battery widget stays hidden while the level is negative, even if enabled in settings.
     */
    private fun emitState(
        date: DateData,
        settings: HomeScreenSettings,
        battery: BatteryData,
        screenUnlocksData: ScreenUnlocksData,
        weather: WeatherWidgetModel
    ) = HomeWidgetState(
            settings = settings,
            dateWidgetText = formatDate(date),
            timeWidget24Pattern = DateFormat.getBestDateTimePattern(date.locale, "Hm"),
            timeWidget12Pattern = DateFormat.getBestDateTimePattern(date.locale, "hm"),
            epochMillis = date.zonedDateTime.toInstant().toEpochMilli(),
            alignment = settings.horizontalAlignment,
            isTimeWidgetVisible = settings.timeWidgetSettings.isVisible,
            isDateWidgetVisible = settings.dateWidgetSettings.isVisible,
            isBatteryWidgetVisible = settings.batteryWidgetSettings.isVisible
                    && battery.level >= 0,
            batteryData = battery,
            font = getFonts.current().font(),
            screenUnlockWidget = ScreenUnlockWidgetModel(
                visible = settings.screenUnlocksWidgetSettings.isVisible,
                permissionGranted = settings.screenUnlocksWidgetSettings.screenUnlockStatsAllowed,
                screenUnlocks = screenUnlocksData
            ),
            weatherWidgetModel = weather
        )

    private fun formatDate(date: DateData): String {
        return dateFormatter.format(date)
    }

    private fun weatherFor(weather: WeatherWidgetSettings): Flow<WeatherWidgetModel> =
        if (weather.isVisible && weather.location !is Location.None) {
            // The outer check already excludes Location.None, so the Warning branch here is never
            // reached.
            when (weather.location) {
                is Location.None -> flowOf(WeatherWidgetModel.Warning)
                else -> {
                    // Any location other than None is cast to Coordinates; another Location
                    // subtype would throw here.
                    val coordinates = weather.location as Location.Coordinates
                    val weatherFlow = getCurrentWeather.fetch(
                        GetCurrentWeather.Params(
                            coordinates.latitude,
                            coordinates.longitude,
                            weather.temperatureUnits
                        )
                    ).flowOn(dispatchers.getPrimaryProvider())
                    // Loading and Error resources are dropped, so the widget keeps its previous
                    // weather model instead of showing a transient state.
                    weatherFlow.filter { it !is Resource.Loading && it !is Resource.Error }
                        .map { it.data }
                        .map { weather ->
                            if (weather != null) {
                                WeatherWidgetModel.Data(
                                    temperature = "${weather.temperature.roundToInt()}°",
                                    iconResId = weatherIcons[weather.iconId] ?: 0,
                                    description = weather.description
                                )
                            } else {
                                // A successful resource with null data is shown as a warning
                                // instead of being dropped.
                                WeatherWidgetModel.Warning
                            }
                        }.catch {
                            // Cancellation is expected when the upstream restarts; anything else is logged.
                            if (!it::class.java.name.contains("JobCancellationException")) {
                                // The catch emits nothing, so after an error this weather flow
                                // ends with no further value.
                                Timber.e(it)
                            }
                        }
                }
            }

        } else flowOf(WeatherWidgetModel.Empty)

    /**
     * Stores the operation by its enum name, so renaming an OpCode constant changes the saved key.
     */
    fun onSelectionMade(selectionOperation: OpCode, index: Int) {
        launchAppActionRepository.save(selectionOperation.name, index)
    }
}
