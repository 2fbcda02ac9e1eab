/*
 * Holds a battery reading, where level defaults to -1 when none is given.
 */
package app.settings

data class BatteryData(
    val isCharging: Boolean = false,
    val level: Int = -1,
)
