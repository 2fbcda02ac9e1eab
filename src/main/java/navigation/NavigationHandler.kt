/*
 * One navigation contract keyed by settings destination, reporting success as a boolean.
 */
package navigation

import app.settings.SettingsDestination

/**
 * Opens a settings destination; returns whether the navigation was started.
 */
interface NavigationHandler {
    fun navigate(destination: SettingsDestination): Boolean
}
