/*
 * Takes model.Theme, not the design Theme enum, each time the theme changes.
 */
package app.remote

import model.Theme

interface ThemeListener {
    fun onThemeChanged(newTheme: Theme)
}
