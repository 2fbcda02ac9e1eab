/*
 * Holds the values that the backup and restore screen shows as one immutable value, with a factory
 * for the starting values under a given pro status.
 */
package com.garberia.launcher.settings.backuprestore

import backup.BackupInterval

data class UiModel(
    val hasProStatus: Boolean,
    val automaticBackupsEnabled: Boolean,
    val backupLocationDescription: BackupRestoreAction,
    val backupInterval: BackupInterval,
    val isShowBottomSheet: Boolean,
    val isShowPermissionWarning: Boolean,
    val defaultBackUpFileName: String,
    val selectedBackupOptionKeys: Set<String>,
    val disabledBackupOptionKeys: Set<String>,
    val disabledBackupOptionDescriptions: Map<String, String>,
) {
    companion object {
        /**
         * Only hasProStatus comes from the caller. Every other field starts at a fixed value:
         * automatic backups off, location set to NoPermissions, a daily interval, bottom sheet and
         * permission warning hidden, and no default file name, selected keys, disabled keys or
         * descriptions.
         */
        fun createDefault(
            hasProStatus: Boolean,
        ): UiModel {
            return UiModel(
                hasProStatus = hasProStatus,
                automaticBackupsEnabled = false,
                backupLocationDescription = BackupRestoreAction.NoPermissions.INSTANCE,
                backupInterval = BackupInterval.DAY,
                isShowBottomSheet = false,
                isShowPermissionWarning = false,
                defaultBackUpFileName = "",
                selectedBackupOptionKeys = emptySet(),
                disabledBackupOptionKeys = emptySet(),
                disabledBackupOptionDescriptions = emptyMap(),
            )
        }
    }
}
