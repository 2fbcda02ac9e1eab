/*
 * Discards stored weather data on request by delegating to WeatherRepository.clear.
 */
package app.backup

import com.garberia.launcher.data.weather.WeatherRepository

class ClearStoredWeather(private val weatherRepository: WeatherRepository) {
    fun clearCache() {
        weatherRepository.clear()
    }
}
