/*
 * Serializable model of the current-weather reply, decoded by kotlinx.serialization. Keep stops
 * code shrinking from renaming or removing it.
 */
package com.garberia.launcher.data.weather.network.weather.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The current-weather response: property names are the JSON keys; temp is in Kelvin.
 */
@Serializable
@Keep
data class CurrentWeather(
    val coord: Coord,
    val weather: List<Condition>,
    val main: Main,
    val clouds: Clouds,
) {
    /**
     * icon and description have no defaults, so a reply missing either one fails decoding.
     */
    @Serializable
    @Keep
    data class Condition(val icon: String, val description: String)

    @Serializable
    @Keep
    data class Main(val temp: Double)
}
