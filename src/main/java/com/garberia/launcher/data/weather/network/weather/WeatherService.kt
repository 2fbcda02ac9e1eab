/*
 * Retrofit interface for one suspending GET that returns the current weather for a coordinate
 * pair.
 */
package com.garberia.launcher.data.weather.network.weather

import com.garberia.launcher.data.weather.network.weather.model.CurrentWeather
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The current-weather call of the weather server; temperatures come back in Kelvin.
 */
interface WeatherService {
    /**
     * lat, lon and lang are appended as query parameters, e.g. ?lat=51.5&lon=-0.1&lang=en.
     */
    @GET("data/2.5/weather")
    suspend fun getCurrentWeather(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("lang") language: String,
    ): CurrentWeather
}
