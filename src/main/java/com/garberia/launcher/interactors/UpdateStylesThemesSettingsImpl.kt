/*
 * Saves styles and themes settings. Only the shortcut icon flag is copied into Prefs, so other
 * fields of the value are not persisted here.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.values.StylesThemesSettings
import com.zaldanor.launcher.prefs.Prefs

import javax.inject.Inject

class UpdateStylesThemesSettingsImpl @Inject constructor(
    private val prefs: Prefs
) : UpdateStylesThemesSettings {

    override fun invoke(stylesThemesSettings: StylesThemesSettings) {
        prefs.shortcutIconsEnabled = stylesThemesSettings.shortcutIconEnabled
    }
}
