/*
 * Serializable backup models: the top-level config pairs widget settings with app-list settings,
 * and nested data classes describe app-list, wallpaper and background-theme settings.
 */
package app.backup2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The private widgetBackup is still a constructor property, so it is encoded and decoded with the
 * config.
 */
@Serializable
class BackupConfig(
    private val widgetBackup: BackupSettings,
    val appListSettings: AppListSettingsBackupData
    ) {

    /**
     * The fixed serial name keeps this type's identity in saved data even if the class moves; the
     * nullable fields default to null, so input that omits them still decodes.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.AppListSettingsBackupData")
    data class AppListSettingsBackupData(
        val hideScreenAppList: Boolean,
        val folderAppAZEnabled: Boolean,
        val alwaysShowKeyboard: Boolean,
        val autoAppLaunchSetting: Boolean,
        val enableAdvancedSearch: Boolean,
        val showFolderAppsInRecents: Boolean,
        val appListSearchSetting: AppListSearchSetting,
        val appsListFontSelectionIndex: Int? = null,
        val appListAppSize: Int? = null,
        val appListIconResize: Float? = null,
        val appListIconsEnabled: Boolean? = null,
    ) {

    }

    /**
     * Without a SerialName, this type's serial name is its fully qualified class name.
     */
    @Serializable
    data class WallpapersSettingsBackupData(val url: String, val timeStamp: Long, val index: Int)

    /**
     * All gradient fields are optional and default to null.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.BackgroundThemesSettingsBackupData")
    data class BackgroundThemesSettingsBackupData(val themeKey: String,  val backgroundColor: Int, val textColor: Int, val gradientColor1: Int? = null, val gradientColor2: Int? = null, val gradientType: Int? = null)

}
