/*
 * Contract for saving a styles and themes settings value.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.values.StylesThemesSettings

interface UpdateStylesThemesSettings {
    operator fun invoke(stylesThemesSettings: StylesThemesSettings)
}
