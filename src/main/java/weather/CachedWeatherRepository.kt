package weather

import app.intents.ProviderHolder
import app.intents.ThemeListener
import app.settings.Location2
import app.settings.Weather2
import app.util.ResultUtils
import android.content.SharedPreferences
import com.garberia.launcher.data.weather.network.weather.WeatherService
import com.garberia.launcher.data.weather.network.weather.model.CurrentWeather
import com.dropbox.android.external.store4.SourceOfTruth
import i5.h_2
import i5.i_2
import i5.b_2
import i5.c_2
import i5.d_2
import o9.K_2
import o9.R0_2
import java.time.Clock
import java.time.Instant

class CachedWeatherRepository(
    private val weatherService: WeatherService,
    private val localeMapper: LocaleMapper,
    private val dispatchers: ProviderHolder,
    private val sharedPreferences: SharedPreferences,
    private val clockProvider: ThemeListener,
    private val json: F9.b_2,
) : WeatherRepository {
    /**
     * The scope is created on first use, on the primary dispatcher with a fresh job, and is shared
     * by every store this repository builds.
     */
    private val scope = lazy { K_2.a(dispatchers.getPrimaryProvider() + R0_2.b(null, 1, null)) }

    override fun getLastUpdated(): Instant? {
        // Returns null when nothing has been cached yet or the cache was cleared.
        return sharedPreferences.getString(WEATHER_LAST_UPDATED, null)?.let { Instant.parse(it) }
    }

    override fun fetchWeather(location: Location2): h_2<Unit, Weather2> {
        return i_2
            .a(
                b_2.a.b { fetchWeatherFromNetwork(location) },
                SourceOfTruth.of(
                    reader = { readCachedWeather() },
                    writer = { _: Unit, weather: CurrentWeather ->
                        writeWeatherToPrefs(
                            weather,
                        )
                    },
                    deleteAll = { clear() },
                ),
            ).a(scope.value)
            .b(d_2.b_2().c(1L).a())
            .build()
    }

    /**
     * Removes both keys together so a timestamp never outlives its response.
     */
    override fun clear() {
        sharedPreferences
            .edit()
            .remove(CACHED_WEATHER_RESPONSE)
            .remove(WEATHER_LAST_UPDATED)
            .apply()
    }

    private suspend fun fetchWeatherFromNetwork(location: Location2): c_2<CurrentWeather> {
        val location =
            when (location) {
                is Location2.Coordinates -> location
                // An unspecified location cannot be fetched, so it fails here instead of calling
                // the service.
                Location2.Unspecified -> throw IllegalArgumentException("Location is unspecified")
            }
        return ResultUtils.transform(
            runCatching {
                weatherService.getCurrentWeather(
                    lat = location.latitude(),
                    lon = location.longitude(),
                    language = localeMapper.getLocaleCode(),
                )
            },
        ).toResult()
    }

    private fun writeWeatherToPrefs(weather: CurrentWeather) {
        val stringCache = json.b(CurrentWeather.serializer(), weather)
        // The timestamp comes from the injected clock, so getLastUpdated reflects that clock
        // rather than system time.
        val instant = Instant.now(clockProvider.get() as Clock)
        // Response and timestamp are written in one edit, so they are applied together.
        sharedPreferences
            .edit()
            .putString(CACHED_WEATHER_RESPONSE, stringCache)
            .putString(WEATHER_LAST_UPDATED, instant.toString())
            .apply()
    }

    private fun readCachedWeather(): Weather2? {
        // No cached response yields null, which the store treats as no local data.
        val stringCache = sharedPreferences.getString(CACHED_WEATHER_RESPONSE, null) ?: return null
        return json.c(CurrentWeather.serializer(), stringCache)?.toWeatherInfo()
    }

    private fun <T : Any> Result<T>.toResult() = fold({ c_2.a_2(it) }, { c_2.b_2.a_2(it) })

    private fun CurrentWeather.toWeatherInfo() =
        Weather2(
            temperature = main.temp,
            weatherIconId = weather.first().icon,
            weatherDescription = weather.first().description,
        )

    private companion object {
        const val CACHED_WEATHER_RESPONSE = "CACHED_WEATHER_RESPONSE"
        const val WEATHER_LAST_UPDATED = "WEATHER_LAST_UPDATED"
    }
}
