/*
 * Represents a location as latitude and longitude coordinates or as an explicit unspecified state.
 */
package com.garberia.launcher.values

sealed interface Location {
    data class Coordinates(val lat: Double, val lon: Double) : Location
    data object Unspecified : Location
}
