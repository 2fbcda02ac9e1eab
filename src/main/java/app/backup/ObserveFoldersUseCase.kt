/*
 * Exposes the folder list stored in preferences as a flow, re-reading items on each preferences
 * change and optionally seeding with the current list.
 */
package app.backup

import app.prefs.AppPreferences
import app.settings.Folder
import app.storage.readItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class ObserveFoldersUseCase(
    private val prefs: AppPreferences,
) {
    fun prefsFlow(
        enabled: Boolean = true,
    ): Flow<List<Folder>> =
        prefs.preferencesFlow
            .map {
                it.readItems()
            }
            .onStart {
                // Seed with the current items when enabled
                if (enabled) {
                    // With enabled false, nothing is emitted until preferences first change.
                    emit(prefs.readItems())
                }
            }
}
