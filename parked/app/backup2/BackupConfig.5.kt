/*
 * Holds a launcher backup as a kotlinx.serialization tree: the outer class carries three settings
 * sections, and the nested classes describe hidden apps, folders, legacy app groups and gesture
 * settings. Several nested classes set an explicit @SerialName, so the type name the serializer
 * writes and expects is that fixed string, whatever the Kotlin package.
 */
package app.backup2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three constructor properties are private but still serialized, because kotlinx.serialization
 * includes every constructor property that has a backing field.
 */
@Serializable
class BackupConfig(
    private val notificationFilterSettings: NotificationFilterSettingsBackupData,

    private val generalSettings: HomeScreenSettingsBackup,

    private val appBackup: IconSettingsBackup,
) {


    /**
     * Only appName and displayName have defaults, so input may omit them and they decode as null;
     * packageName, activityName and uid are required.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.HiddenAppBackupData")
    data class HiddenAppBackupData(override val packageName: String, override val activityName: String, override val uid: Int, override val appName: String? = null, override val displayName: String? = null) :
        AppReference



    /**
     * Represents a folder. Contains the information about the folders linked apps
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.FolderBackupData")
    data class FolderBackupData(
        val label: String,
        val appInfoIds: List<Int>,
        val apps: List<AppBackupEntry> = listOf(),
    )

    /**
     * Represents a group of app references
     */
    @Deprecated("Old format, use ReferenceList")
    @Serializable
    data class AppReferenceBackupGroup(val label: String, val apps: List<AppBackupEntry> = listOf())

    /**
     * Defines required and optional app hiding requirements for items listed in [apps]
     */
    @Deprecated("Old format, use AppReference")
    @Serializable
    data class AppBackupEntry(override val packageName: String, override val activityName: String, override val appName: String? = null,
                              override val displayName: String? = null, override val uid: Int) :
        AppReference

    /**
     * Only tripleTapBehavior has a default, so input without that key decodes it as 0, while every
     * other field must be present.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.GesturesBackupData")
    data class GesturesBackupData(
        val doubleTapBehavior: Int,
        val tripleTapBehavior: Int = 0,
        val longPressBehavior: Int,
        val swipeDownBehavior: Int,
        val swipeUpBehavior: Int,
        val gestureOnNotificationFilter: Boolean,
        val gestureOnHomeScreen: Boolean,
        val gestureOnAppList: Boolean,
    )

}
