/*
 * Streams current weather for a coordinate pair from the repository's store and converts
 * temperatures from kelvin into the requested units. The request kind comes from connectivity and
 * the last update time. Failures are logged only for requests that asked for a refresh.
 * createRequest runs once per invoke call, so the refresh decision stays fixed for the whole life
 * of the returned flow.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.common.Provider
import com.garberia.launcher.common.utils.IsOnline
import com.garberia.launcher.data.weather.WeatherRepository
import com.garberia.launcher.values.Location
import com.garberia.launcher.values.TemperatureUnits
import com.garberia.launcher.values.Weather
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import java.time.Clock
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

// Age after which cached weather gets refreshed while online
private const val CACHED_WEATHER_TTL_SECONDS = 30 * 60L

class GetCurrentWeather @Inject constructor(
  private val weatherRepository: WeatherRepository,
  private val isOnline: IsOnline,
  private val clockProvider: Provider<Clock>,
) {
  /**
   * Geo is the only case, so the when in invoke is exhaustive without an else branch.
   */
  sealed interface Params {
    val units: TemperatureUnits

    data class Geo(
      val lat: Double,
      val lon: Double,
      override val units: TemperatureUnits = TemperatureUnits.STANDARD,
    ) : Params
  }

  private fun createRequest(): StoreRequest<Unit> {
    val lastUpdated = weatherRepository.getLastUpdated()

    // Offline reads the cache without refreshing, even if nothing was ever stored; online with no
    // recorded update forces a fresh fetch.
    return when {
      !isOnline() -> StoreRequest.cached(key = Unit, refresh = false)
      lastUpdated == null -> StoreRequest.fresh(Unit)
      else -> {
        // Example: last update at 10:00 with a 30-minute TTL; at 10:31 the cache counts as expired
        // and a refresh is requested, but at exactly 10:30 it is not, because isAfter is strict.
        val cacheExpired = Instant.now(clockProvider.get())
          .isAfter(lastUpdated.plusSeconds(CACHED_WEATHER_TTL_SECONDS))
        if (cacheExpired) {
          Timber.i("Current weather is out of date")
        }
        StoreRequest.cached(key = Unit, refresh = cacheExpired)
      }
    }
  }

  /**
   * Treats the stored temperature as kelvin; for example, 300 K gives 26.85 metric and 80.33
   * imperial.
   */
  private fun fromKelvin(units: TemperatureUnits, kelvin: Double): Double {
    return when (units) {
      TemperatureUnits.IMPERIAL -> kelvin * 9 / 5 - 459.67
      TemperatureUnits.METRIC -> kelvin - 273.15
      TemperatureUnits.STANDARD -> kelvin
    }
  }

  private fun mapDataResults(response: StoreResponse<Weather>, temperatureUnits: TemperatureUnits): StoreResponse<Weather> {
    // Only Data responses carry a value to convert; every other response passes through unchanged.
    return if (response is StoreResponse.Data) {
      response.copy(value = response.value.copy(
        temperature = fromKelvin(temperatureUnits, response.value.temperature)
      ))
    } else response
  }

  operator fun invoke(params: Params): Flow<StoreResponse<Weather>> {
    val request = createRequest()
    return when (params) {
      is Params.Geo -> weatherRepository.getCurrentWeather(
        Location.Coordinates(params.lat, params.lon),
      )
    }.stream(request)
      .map { mapDataResults(it, params.units) }
      .onEach { response ->
        Timber.v(response.toString())
        // Errors on cache-only requests get just the verbose log above; refreshing requests also
        // log the exception or message.
        if (response is StoreResponse.Error && request.refresh) {
          Timber.w("Failed to get latest weather")
          if (response is StoreResponse.Error.Exception) {
            Timber.w("Failed to get latest weather", response.error)
          } else if (response is StoreResponse.Error.Message) {
            Timber.w(response.message)
          }
        }
      }
  }
}
