/*
 * Bundles home screen app data and pinned app data into one serializable backup, with a nested
 * serializable record for weather widget settings.
 */
package app.backup2

import app.settings.TemperatureUnits
import kotlinx.serialization.Serializable

@Serializable
class BackupConfig(
    private val homeScreenApps: HomeScreenAppsBackupData,
    private val widgetBackup: PinnedAppsBackupData,
) {

    /**
     * Only overrideAppId has a default, so it may be absent when decoding; the other fields must
     * be present.
     */
    @Serializable
    data class WeatherWidgetSettingsBackupData(
        val isVisible: Boolean,
        val isOverrideEnabled: Boolean,
        val overrideAppId: Int? = null,
        val temperatureUnits: TemperatureUnits,
        val location: LocationBackup
    )

}
