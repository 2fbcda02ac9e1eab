/*
 * Defines the weather repository contract: a Store keyed by Unit that yields Weather for a given
 * location, plus clearing and a nullable last-updated time.
 */
package com.garberia.launcher.data.weather

import com.garberia.launcher.values.Location
import com.garberia.launcher.values.Weather
import com.dropbox.android.external.store4.Store

import java.time.Instant

private const val KEY_CACHED_WEATHER_RESPONSE = "CACHED_WEATHER_RESPONSE"

private const val KEY_WEATHER_LAST_UPDATED = "WEATHER_LAST_UPDATED"

interface WeatherRepository {
    fun clear()

    fun getCurrentWeather(location: Location): Store<Unit, Weather>

    fun getLastUpdated(): Instant?

    fun resetLastUpdated()
}
