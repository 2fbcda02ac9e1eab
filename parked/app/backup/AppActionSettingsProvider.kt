/*
 * Supplies home screen settings for backup by implementing LocationBackup, reading them again from
 * preferences and the launch app action repository on every invoke.
 */
package app.backup

import app.launcher.LaunchAppActionRepository
import app.launcher.util.readWidgetSettings
import app.prefs.AppPreferences
import app.settings.HomeScreenSettings

class AppActionSettingsProvider(
    private val prefs: AppPreferences,
    private val launchAppActionRepository: LaunchAppActionRepository,
) : LocationBackup {
    override fun invoke(): HomeScreenSettings {
        return readWidgetSettings(prefs, launchAppActionRepository)
    }
}
