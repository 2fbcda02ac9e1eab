/*
 * Implements GetStylesThemesSettings by mapping the current Prefs values into StylesThemesSettings
 * with an extension function on each call, with no caching.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.interactors.extensions.toStylesThemesSettings
import com.garberia.launcher.values.StylesThemesSettings
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject

class GetStylesThemesSettingsImpl @Inject constructor(
  private val prefs: Prefs
) : GetStylesThemesSettings {
  override operator fun invoke(): StylesThemesSettings {
    return prefs.toStylesThemesSettings()
  }
}
