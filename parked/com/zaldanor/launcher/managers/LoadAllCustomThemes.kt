/*
 * Loads every custom theme stored in ThemeManager's prefs. An entry that loads as null or throws
 * is skipped, and its error is logged, so one bad entry never stops the rest from loading.
 */
package com.zaldanor.launcher.managers

import com.zaldanor.launcher.models.Theme

import timber.log.Timber

internal fun loadAllCustomThemes(): List<Theme> {
    val themes = mutableListOf<Theme>()

    // This throws IllegalStateException when prefs have not been loaded, so callers must load
    // prefs first.
    checkNotNull(ThemeManager.prefs) { "ThemeManager has not loaded prefs!" }

    ThemeManager.prefs?.allCustomThemes?.forEach {
        try {
            val theme = ThemeManager.loadCustomTheme(it.asString, true)
            if (theme != null) {
                themes.add(theme)
            }
        } catch (t: Throwable) {
            Timber.tag("ThemeManager").e(t)
        }
    }

    return themes
}
