/*
 * Streams the general settings signature. Each preferences emission is mapped by
 * readGeneralSettings, and the stream is seeded with an immediate read of prefs.
 */
package app.backup

import app.launcher.util.SettingsMappers
import app.prefs.AppPreferences
import app.settings.HomeScreenBitmapSignature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal class PrefsListFlow(private val prefs: AppPreferences) {
    fun listFlow(): Flow<HomeScreenBitmapSignature> = prefs.preferencesFlow
        .map(SettingsMappers::readGeneralSettings)
        .onStart { emit(SettingsMappers.readGeneralSettings(prefs)) }
        .distinctUntilChanged()
}
