/*
 * Weather reading: a numeric temperature with an icon id and description text.
 */
package com.garberia.launcher.values

data class Weather(
    val temperature: Double,
    val iconId: String,
    val description: String
)
