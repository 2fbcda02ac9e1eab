/*
 * Fetches current weather through the real Retrofit service and CachedWeatherRepository against a
 * local test server, using a clock the test moves forward. Every weather() call builds a new
 * repository. All of them share the SharedPreferences store "w", so a cached reading carries over
 * from one call to the next.
 */
package com.garberia.launcher.interactors

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import app.render.support.DefaultLocaleProvider
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import com.garberia.launcher.common.Provider
import com.garberia.launcher.data.di.WeatherModule
import com.garberia.launcher.values.TemperatureUnits
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import weather.CachedWeatherRepository
import weather.LocaleMapper
import weather.WeatherServerStandIn

@RunWith(AndroidJUnit4::class)
class GetCurrentWeatherTest {
    private val server = WeatherServerStandIn()
    private var now = Instant.parse("2026-12-14T10:00:00Z")
    /**
     * The Provider reads now on each call, so reassigning now moves the time that the repository
     * and the use case see.
     */
    private val clock = Provider { Clock.fixed(now, ZoneOffset.UTC) }
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("w", 0)

    @After
    fun stop() = server.close()

    private fun weather(units: TemperatureUnits, fresh: Boolean = false) = runBlocking {
        // The base URL property must be set before providesRetrofit builds its instance so that
        // requests reach the test server.
        System.setProperty("weather.base.url", server.baseUrl)
        val service = WeatherModule.providesWeatherService(WeatherModule.providesRetrofit())
        val repository = CachedWeatherRepository(service, LocaleMapper(DefaultLocaleProvider()), ProviderHolder(), prefs, clock, Json)
        GetCurrentWeather(repository, { true }, clock)(GetCurrentWeather.Params.Geo(51.51, -0.13, units))
            .filterIsInstance<StoreResponse.Data<com.garberia.launcher.values.Weather>>()
            .first { !fresh || it.origin == ResponseOrigin.Fetcher }.value
    }

    @Test
    fun fetchedInTheChosenUnitThenServedFromCacheFor30Minutes() {
        val celsius = weather(TemperatureUnits.METRIC)
        assertEquals(11.75, celsius.temperature, 0.001)
        assertEquals("shower rain", celsius.description)
        assertEquals(1, server.requests)

        now = now.plusSeconds(29 * 60)
        // Twenty-nine minutes on, the imperial reading comes from the cached metric value, 11.75 ×
        // 9/5 + 32 = 53.15, with no new request.
        assertEquals(53.15, weather(TemperatureUnits.IMPERIAL).temperature, 0.001)
        assertEquals(1, server.requests)

        // Thirty-one minutes in total passes the 30-minute window, so this read makes a second
        // request.
        now = now.plusSeconds(2 * 60)
        weather(TemperatureUnits.METRIC, fresh = true)
        assertEquals(2, server.requests)
    }
}
