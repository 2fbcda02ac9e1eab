/*
 * Serves current weather through a Store that fetches from the weather service and keeps the
 * latest response as JSON in shared preferences, together with the time it was written.
 * getCurrentWeather wires the parts: the fetcher calls the network with the location and a
 * language code, the writer saves each fetched response and a timestamp, and the reader decodes
 * the saved JSON into a Weather. clear, which is also the Store's deleteAll, and resetLastUpdated
 * remove those keys, so getLastUpdated returns null until the next write.
 */
package weather

import app.intents.ProviderHolder
import android.content.SharedPreferences
import com.garberia.launcher.common.Provider
import com.garberia.launcher.data.weather.WeatherRepository
import com.garberia.launcher.data.weather.network.weather.WeatherService
import com.garberia.launcher.data.weather.network.weather.model.CurrentWeather
import com.garberia.launcher.values.Location
import com.garberia.launcher.values.Weather
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import java.time.Clock
import java.time.Instant
import kotlin.time.ExperimentalTime

class CachedWeatherRepository(
    private val weatherService: WeatherService,
    private val localeMapper: LocaleMapper,
    private val dispatchers: ProviderHolder,
    private val sharedPreferences: SharedPreferences,
    private val clockProvider: Provider<Clock>,
    private val json: Json,
) : WeatherRepository {
    /**
     * Created on the first getCurrentWeather call; every Store built afterwards shares this one
     * scope, which runs on dispatchers.primaryProvider with its own Job.
     */
    private val scope = lazy { CoroutineScope(dispatchers.primaryProvider + Job()) }

    override fun getLastUpdated(): Instant? {
        // The saved text is the ISO-8601 form produced by Instant.toString in writeWeatherToPrefs,
        // so Instant.parse reads it back; a missing key gives null.
        return sharedPreferences.getString(WEATHER_LAST_UPDATED, null)?.let { Instant.parse(it) }
    }

    @OptIn(ExperimentalTime::class)
    override fun getCurrentWeather(location: Location): Store<Unit, Weather> {
        // Each call builds a new Store bound to the given location; the memory cache holds at most
        // one entry, which fits the single Unit key.
        return StoreBuilder
            .from(
                Fetcher.ofResult { fetchWeatherFromNetwork(location) },
                SourceOfTruth.of(
                    nonFlowReader = { readCachedWeather() },
                    writer = { _: Unit, weather: CurrentWeather ->
                        writeWeatherToPrefs(
                            weather,
                        )
                    },
                    deleteAll = { clear() },
                ),
            ).scope(scope.value)
            .cachePolicy(MemoryPolicy.builder<Any, Any>().setMaxSize(1L).build())
            .build()
    }

    override fun resetLastUpdated() {
        sharedPreferences.edit().remove(WEATHER_LAST_UPDATED).apply()
    }

    override fun clear() {
        sharedPreferences
            .edit()
            .remove(CACHED_WEATHER_RESPONSE)
            .remove(WEATHER_LAST_UPDATED)
            .apply()
    }

    private suspend fun fetchWeatherFromNetwork(location: Location): FetcherResult<CurrentWeather> {
        val location =
            when (location) {
                is Location.Coordinates -> location
                // This exception is thrown before runCatching, so it leaves the fetcher as an
                // exception instead of becoming a FetcherResult error.
                Location.Unspecified -> throw IllegalArgumentException("Location is unspecified")
            }
        // Any exception from the service call becomes FetcherResult.Error.Exception through
        // toResult, and a returned response becomes FetcherResult.Data.
        return runCatching {
                weatherService.getCurrentWeather(
                    lat = location.lat,
                    lon = location.lon,
                    language = localeMapper.getLocaleCode(),
                )
            }.toResult()
    }

    private fun writeWeatherToPrefs(weather: CurrentWeather) {
        val stringCache = json.encodeToString(CurrentWeather.serializer(), weather)
        // The timestamp comes from the injected clock, and the response and its timestamp are
        // written in a single edit.
        val instant = Instant.now(clockProvider.get())
        sharedPreferences
            .edit()
            .putString(CACHED_WEATHER_RESPONSE, stringCache)
            .putString(WEATHER_LAST_UPDATED, instant.toString())
            .apply()
    }

    private fun readCachedWeather(): Weather? {
        val stringCache = sharedPreferences.getString(CACHED_WEATHER_RESPONSE, null) ?: return null
        return json.decodeFromString(CurrentWeather.serializer(), stringCache).toWeatherInfo()
    }

    private fun <T : Any> Result<T>.toResult() = fold({ FetcherResult.Data(it) }, { FetcherResult.Error.Exception(it) })

    /**
     * weather.first() throws NoSuchElementException if the response's weather list is empty.
     */
    private fun CurrentWeather.toWeatherInfo() =
        Weather(
            temperature = main.temp,
            iconId = weather.first().icon,
            description = weather.first().description,
        )

    private companion object {
        const val CACHED_WEATHER_RESPONSE = "CACHED_WEATHER_RESPONSE"
        const val WEATHER_LAST_UPDATED = "WEATHER_LAST_UPDATED"
    }
}
