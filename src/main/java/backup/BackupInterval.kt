/*
 * Enumerates backup schedules; only a daily interval exists.
 */
package backup

/**
 * How often an automatic backup runs.
 */
enum class BackupInterval {
    DAY,
}
