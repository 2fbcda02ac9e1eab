/*
 * Implements GetHomeScreenSettings by converting the current Prefs values into HomeScreenSettings
 * through an extension function, which also takes the launch-app action repository. Prefs is read
 * again on every call, with nothing cached here.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.interactors.extensions.toHomeScreenSettings
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.values.HomeScreenSettings
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject

class GetHomeScreenSettingsImpl @Inject constructor(
  private val prefs: Prefs,
  private val launchAppActionRepository: LaunchAppActionRepository
) : GetHomeScreenSettings {
  override operator fun invoke(): HomeScreenSettings {
    return prefs.toHomeScreenSettings(launchAppActionRepository)
  }
}
