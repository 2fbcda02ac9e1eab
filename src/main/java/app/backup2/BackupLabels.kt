/*
 * Pairs the two optional names an app reference is backed up with.
 */
package app.backup2

internal data class BackupLabels(
    val displayName: String?,
    val appLabel: String?,
)
