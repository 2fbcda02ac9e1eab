/*
 * Holds two doubles, lat and lon, serializable and kept through code shrinking by @Keep.
 */
package com.garberia.launcher.data.weather.network.weather.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Coord(
    val lat: Double,
    val lon: Double
)
