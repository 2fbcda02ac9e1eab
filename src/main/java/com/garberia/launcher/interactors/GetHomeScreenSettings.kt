/*
 * Reads the current home screen settings through a single invoke call.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.values.HomeScreenSettings

interface GetHomeScreenSettings {
  operator fun invoke(): HomeScreenSettings
}
