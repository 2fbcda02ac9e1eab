/*
 * Reads the current styles and themes settings through invoke.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.values.StylesThemesSettings

interface GetStylesThemesSettings {
  operator fun invoke(): StylesThemesSettings
}
