package com.zaldanor.launcher.managers

import com.zaldanor.launcher.models.Theme

interface ThemeObserver {
    /**
     * Whenever the theme changes this method is called
     */
    fun onThemeChanged(newTheme: Theme)
}
