/*
 * Exposes icon settings as a Flow that emits the reader's current value when collected and again
 * on each preferences change.
 */
package app.customitems

import app.prefs.AppPreferences
import app.settings.IconSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Access functions which are used to get the icon settings.
 */
class IconSettingsRepository(
    private val prefs: AppPreferences,
    private val getIconSettings: IconSettingsReader,
) {
    fun observeIconSettings(): Flow<IconSettings> {
        return prefs.preferencesFlow.map {
            // The preference value is ignored; each emission re-reads iconSettings.
            getIconSettings.iconSettings
        }
            .onStart {
                emit(getIconSettings.iconSettings)
            }
    }
}
