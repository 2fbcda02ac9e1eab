/*
 * Style and theme settings holding a single shortcut icon flag.
 */
package com.garberia.launcher.values

data class StylesThemesSettings(
    val shortcutIconEnabled: Boolean,
)
