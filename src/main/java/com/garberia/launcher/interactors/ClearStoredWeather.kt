/*
 * Deletes stored weather by handing off to the weather repository, running on the caller's thread.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.data.weather.WeatherRepository
import javax.inject.Inject

class ClearStoredWeather @Inject constructor(private val weatherRepository: WeatherRepository) {
  fun invoke() = weatherRepository.clear()
}
