/*
 * Enumerates the three temperature unit systems that a value can take.
 */
package com.garberia.launcher.values

enum class TemperatureUnits {
    IMPERIAL, METRIC, STANDARD
}
