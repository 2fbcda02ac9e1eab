/*
 * Immutable weather widget settings adding temperature units and location; overrideAppId defaults
 * to null when omitted.
 */
package com.garberia.launcher.values

data class WeatherWidgetSettings(
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int? = null,
    val temperatureUnits: TemperatureUnits,
    val location: Location
) : WidgetSettings
