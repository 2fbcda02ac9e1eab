/*
 * Widget settings that add temperature units and a location to visibility, an override flag and a
 * nullable override app id.
 */
package app.settings

import com.garberia.launcher.values.Location
import com.garberia.launcher.values.TemperatureUnits

data class WeatherWidgetSettings(
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int?,
    val temperatureUnits: TemperatureUnits,
    val location: Location,
) : WidgetSettings
