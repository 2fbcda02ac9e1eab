/*
 * Exposes home-screen settings as a flow. Every preferences emission is read through
 * SettingsMappers.readWidgetSettings with the launch-action repository, and onStart first emits a
 * read of prefs so collectors start with the current settings.
 */
package app.backup

import app.launcher.util.SettingsMappers
import app.prefs.AppPreferences
import app.settings.HomeScreenSettings
import app.data.LaunchAppActionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

public class LaunchActionFlow internal constructor(
    private val prefs: AppPreferences,
    private val launchAppActionRepository: LaunchAppActionRepository
) {
    public fun actionFlow(): Flow<HomeScreenSettings> = prefs.preferencesFlow
        .map { SettingsMappers.readWidgetSettings(it, launchAppActionRepository) }
        .onStart { emit(SettingsMappers.readWidgetSettings(prefs, launchAppActionRepository)) }
}
