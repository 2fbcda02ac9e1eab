/*
 * A closed set of three singleton destinations, so a when over them can be exhaustive.
 */
package com.garberia.launcher.values

sealed interface Destination {
    data object HomeScreenSettings : Destination
    data object JalneZo : Destination
    data object Widgets : Destination
}
