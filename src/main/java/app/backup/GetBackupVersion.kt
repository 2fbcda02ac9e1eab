/*
 * Returns a fixed backup format number, the same on every call.
 */
package app.backup

/**
 * The version of the backup format, which the default backup file name carries (bl_backup_v3_...).
 */
class GetBackupVersion {
    operator fun invoke(): Int = 3
}
