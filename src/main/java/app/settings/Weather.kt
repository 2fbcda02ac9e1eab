/*
 * Holds a temperature as a Double, plus icon id and description strings.
 */
package app.settings

data class Weather(
    val temperature: Double,
    val iconId: String,
    val description: String
)
