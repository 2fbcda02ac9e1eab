/*
 * Publishes a FilterSettings snapshot of the notification-filter preferences plus a remote config
 * value. It emits once when collection starts and again after every preferences change, skipping
 * any snapshot equal to the previous one.
 */
package app.backup

import app.prefs.AppPreferences
import app.remoteconfig.RemoteConfigHelper
import app.settings.FilterSettings
import app.storage.readFilterLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class PrefsSnapshotSource(
    private val prefs: AppPreferences,
    private val remoteConfigHelper: RemoteConfigHelper,
) {
    fun observeSnapshots(): Flow<FilterSettings> = flow {
        emit(buildSnapshot(prefs))
        emitAll(
            prefs.preferencesFlow.map {
                // The emitted preferences value is ignored: each rebuild reads the current
                // properties of prefs itself.
                buildSnapshot(prefs)
            },
        )
    }.distinctUntilChanged()

    private fun buildSnapshot(appPrefs: AppPreferences) = FilterSettings(
        readFilterLevel(appPrefs),
        appPrefs.unfilteredNotificationSoundEnabled,
        appPrefs.unfilteredNotificationVibrationEnabled,
        appPrefs.unfilteredNotificationOverrideHapticsEnabled,
        appPrefs.allowHiddenAppNotifications,
        appPrefs.allowUnknownAppFiltering,
        remoteConfigHelper.filterConfigValue(),
    )
}
