/*
 * Holds a kotlinx.serialization model of a backup: the settings, widgets, home screen pages, apps,
 * app orders and category appearances. Each nested type sets a fixed @SerialName, so its serial
 * name does not follow this package.
 */
package app.backup2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding fails unless the input holds all six fields.
 */
@Serializable
data class BackupConfig(
    val settings: BackupSettings,
    val widgets: List<AppWidgetBackup>,
    val screens: List<HomeScreenPageBackup>,
    val apps: List<AppItemBackup>,
    val appOrders: List<AppOrderBackup>,
    val categoryAppearances: List<CategoryAppearanceBackup>
) {
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenWidgetSettingsBackupData")
    data class HomeScreenWidgetSettingsBackupData(
        val timeWidgetSettings: TimeWidgetSettingsBackupData,
        val dateWidgetSettings: DateWidgetSettingsBackupData,
        val batteryWidgetSettings: BatteryWidgetSettingsBackupData,
        val screenUnlocksWidgetSettings: ScreenUnlocksWidgetSettingsBackupData,
        val weatherWidgetSettings: WeatherWidgetSettingsBackupData
    )

    /**
     * The two icon pack fields default to null, so input that lacks them still decodes.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.IconSettingsBackupData")
    data class IconSettingsBackupData(
        val iconsEnabled: Boolean,
        val iconTreatmentCode: Int,
        val forceAppIconsOnNotificationsScreen: Boolean,
        val recursiveIconPackSearchEnabled: Boolean,
        val selectedIconPackPackageName: String? = null,
        val selectedIconPackLabel: String? = null,
    )

    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.LocationBackup")
    sealed interface LocationBackup {
        @Serializable
        @SerialName("com.garberia.launcher.backup.BackupConfig.LocationBackup.CoordinatesBackup")
        data class CoordinatesBackup(val lat: Double, val lon: Double) : LocationBackup

        /**
         * Only the discriminator is written for this object, since it has no properties.
         */
        @Serializable
        @SerialName("com.garberia.launcher.backup.BackupConfig.LocationBackup.Unspecified")
        data object Unspecified : LocationBackup
    }
}
