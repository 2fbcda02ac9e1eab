/*
 * Turns a location request into a flow of weather states from the repository, converts the
 * temperatures from Kelvin into the requested units, and logs errors. Before the flow starts, it
 * judges the cache. Offline counts as fresh, no last update counts as missing, and anything else
 * is stale once 30 minutes have passed. That cache status goes into the repository's forecast and
 * also decides whether error states get logged.
 */
package app.backup

import app.intents.ClockProvider
import app.logging.Logger
import app.settings.Location
import app.settings.TemperatureUnits
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.render.support.Condition
import weather.WeatherRepository
import weather.state.CacheStatus
import weather.state.WeatherState

private val MAX_WEATHER_AGE = 30.minutes
class WeatherForecastUseCase(
    private val weatherRepository: WeatherRepository,
    private val isOnline: Condition,
    private val clockProvider: ClockProvider,
) {
    fun forecast(params: WeatherParams): Flow<WeatherState> {
        // Taken once per forecast call, so every emission of the returned flow uses this same
        // snapshot rather than checking the clock or connectivity again.
        val cachedWeatherState = cachedWeatherState()
        return when (params) {
            is WeatherParams.Geo -> weatherRepository.forecast(
                Location.Coordinates(params.lat, params.lon)
            )(cachedWeatherState)
        }.map { convertTemperatures(it, params.units) }.onEach {
            Logger.debug(it.toString())
            // Errors are only logged while the cached weather is out of date
            if (it is WeatherState.Error && cachedWeatherState.isOutOfDate()) {
                when (it) {
                    is WeatherState.Error.Failed -> if (it.throwable.javaClass.name.contains("JobCancellationException")) {
                        Logger.warn(it.throwable, "Failed to get latest weather")
                    } else {
                        Logger.error(it.throwable, "Failed to get latest weather")
                    }

                    is WeatherState.Error.Unexpected -> if (it.message.contains("JobCancellationException")) {
                        Logger.warn(it.message)
                    } else {
                        Logger.error(it.message)
                    }
                }
            }
        }
    }

    private fun cachedWeatherState(): CacheStatus {
        val lastUpdate = weatherRepository.lastUpdated()
        // When offline, the cache is reported as up to date, which also keeps forecast from
        // logging any error states.
        return if (!isOnline()) {
            CacheStatus.of(data = Unit, isOutOfDate = false)
        } else if (lastUpdate == null) {
            CacheStatus.missing(Unit)
        } else {
            // Example: a last update at 12:00 gives a cutoff of 12:30. At exactly 12:30, isAfter
            // is false, so the data stays fresh until strictly later than that.
            val isOutOfDate = java.time.Instant.now(clockProvider.get()).isAfter(
                lastUpdate.plusSeconds(MAX_WEATHER_AGE.inWholeSeconds))
            if (isOutOfDate) {
                Logger.info("Current weather is out of date")
            }
            CacheStatus.of(data = Unit, isOutOfDate)
        }
    }

    /**
     * The input is Kelvin. For example, 300 K gives 26.85 for METRIC and 300*9/5-459.67 = 80.33
     * for IMPERIAL.
     */
    private fun convertTemperature(units: TemperatureUnits, kelvin: Double): Double =
        when (units) {
            TemperatureUnits.STANDARD -> kelvin
            TemperatureUnits.METRIC -> (kelvin - 273.15)
            TemperatureUnits.IMPERIAL -> (kelvin * 9 / 5 - 459.67)
        }

    private fun convertTemperatures(state: WeatherState, units: TemperatureUnits) =
        when (state) {
            is WeatherState.Success -> state.copy(
                weather = state.weather.copy(
                    temperature = convertTemperature(units, state.weather.temperature)
                )
            )

            else -> state
        }


    sealed interface WeatherParams {
        val units: TemperatureUnits

        data class Geo(val lat: Double, val lon: Double, override val units: TemperatureUnits) : WeatherParams
    }
}
