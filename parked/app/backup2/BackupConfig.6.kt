/*
 * Models a home-screen backup as one serializable tree of setting sections. Every section except
 * widgetBackup has a default, so input lacking the others still decodes. Fixed serial names keep
 * encoded type names independent of this Kotlin package.
 */
package app.backup2

import app.model.ShortcutType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * widgetBackup has no default, so decoding fails when it is missing; absent gestureSettings decode
 * to null.
 */
@Serializable
data class BackupConfig(
    val generalSettings: HomeScreenSettingsBackup = HomeScreenSettingsBackup(),
    val widgetBackup: BackupSettings,
    val homeScreenApps: HomeScreenAppsBackupData = HomeScreenAppsBackupData(emptyList()),
    val appBackup: IconSettingsBackup = IconSettingsBackup(),
    val gestureSettings: GesturesBackupData? = null,
    val notificationFilterSettings: NotificationFilterSettingsBackupData =
        NotificationFilterSettingsBackupData(),
) {
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.HiddenAppsBackupData")
    data class HiddenAppsBackupData(
        val apps: List<HiddenAppBackupData>,
    )

    // Home screen entries are either single apps or folders.
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenAppBackupData")
    sealed interface HomeScreenItem {

        /**
         * Polymorphic encoding writes this serial name to tell an App from a Folder; a missing
         * shortcutType decodes as NONE.
         */
        @Serializable
        @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenAppBackupData.App")
        data class App(
            override val packageName: String,
            override val activityName: String,
            override val uid: Int,
            override val displayName: String? = null,
            override val appLabel: String? = null,
            val shortcutType: ShortcutType = ShortcutType.NONE,
        ) : HomeScreenItem, AppReference

        /**
         * Only a name is stored, with no folder contents.
         */
        @Serializable
        @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenAppBackupData.Folder")
        data class Folder(
            val name: String,
        ) : HomeScreenItem
    }

    /**
     * Encoding keeps list order, preserving home-screen order.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenAppsBackupData")
    data class HomeScreenAppsBackupData(
        val orderedApps: List<HomeScreenItem>,
    )


}
