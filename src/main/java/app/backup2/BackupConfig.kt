package app.backup2

import com.garberia.launcher.models.AppInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shortcut.ShortcutType

/**
 * Root of the backup file. Every field but schemaVersion has a default, so a file that omits them
 * still decodes, with empty lists and null entries.
 */
@Serializable
internal data class BackupConfig(
    val schemaVersion: Int,
    val createdAt: String? = null,
    val app: AppBackupEntry? = null,
    val shortcuts: List<ShortcutBackup.HiddenItemBackup> = emptyList(),
    val hiddenFolders: List<FolderSummary> = emptyList(),
) {
    @Serializable
    data class BackupItem(
        val packageName: String,
        val activityName: String,
        val uid: Int,
        val appLabel: String? = null,
    )

    @Serializable
    data class FolderSummary(
        val packageName: String,
        val activityName: String,
        val uid: Int,
        val appLabel: String? = null,
        val displayName: String? = null,
    )

    @Serializable
    data class AppBackupEntry(
        val id: String,
        val packageName: String,
        val activityName: String,
        val uid: Int,
        val displayName: String?,
        val appLabel: String?,
        val shortcutType: ShortcutType,
    )

    /**
     * Unlike the other entries, uid here is a Long.
     */
    @Serializable
    data class ShortcutBackup(
        val id: String,
        val packageName: String,
        val activityName: String,
        val uid: Long,
        val displayName: String?,
        val appLabel: String?,
        val shortcutType: ShortcutType,
    ) {
        /**
         * Same fields as AppBackupEntry minus the id; this is the element type of the top-level
         * shortcuts list.
         */
        @Serializable
        data class HiddenItemBackup(
            val packageName: String,
            val activityName: String,
            val uid: Int,
            val displayName: String?,
            val appLabel: String?,
            val shortcutType: ShortcutType,
        )
    }

    object ItemSelection {
        object BackupItemMapper {
            fun map(info: AppInfo): BackupItem = info.toBackupItem()
        }

        object BackupAppFilter {
            /**
             * Only plain apps are backed up: the "folder" entry, any shortcut type other than
             * NONE, and items flagged by filter are excluded.
             */
            fun shouldBackUp(info: AppInfo): Boolean =
                info.activityName != "folder" && info.shortcutType == ShortcutType.NONE && !info.filter
        }
    }

    object LocationBackup {
        @Serializable
        @SerialName("com.garberia.launcher.backup.BackupConfig.LocationBackup.Unspecified")
        object Unspecified
    }
}
