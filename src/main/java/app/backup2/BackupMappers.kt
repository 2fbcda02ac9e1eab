/*
 * Converts AppInfo records into the backup entry shapes. Two helpers are shared by the mappers.
 * toBackupLabels decides which names are kept, and findBrowserUrl replaces the activity name of
 * browser shortcuts with a web address. toBackupItem uses neither helper.
 */
package app.backup2

import app.backup2.BackupConfig.AppBackupEntry
import app.backup2.BackupConfig.BackupItem
import app.backup2.BackupConfig.FolderSummary
import app.backup2.BackupConfig.HomeScreenItem
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Locale

internal val timestampFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
internal val webSchemes: Set<String> = setOf("http", "https")

/**
 * The id is computed from the original activityName, so it still matches folder ids when the
 * stored activityName is replaced by a web address.
 */
internal fun AppInfo.toAppEntry(): AppBackupEntry {
    val (displayName, appLabel) = toBackupLabels()
    val resolvedActivityName = findBrowserUrl(this) ?: activityName
    return AppBackupEntry(
        id = AppInfo.computeKey(packageName, activityName, uid).toString(),
        packageName = packageName,
        activityName = resolvedActivityName,
        uid = uid,
        displayName = displayName,
        appLabel = appLabel,
        shortcutType = shortcutType,
    )
}

internal fun AppInfo.toBackupItem(): BackupItem = BackupItem(
    packageName = packageName,
    activityName = activityName,
    uid = uid,
    appLabel = label.takeIf(String::isNotBlank),
)

internal fun AppInfo.toFolderSummary(): FolderSummary {
    val (displayName, appLabel) = toBackupLabels()
    return FolderSummary(
        packageName = packageName,
        activityName = activityName,
        uid = uid,
        appLabel = appLabel,
        displayName = displayName,
    )
}

internal fun AppInfo.toShortcutEntry(): HomeScreenItem.App {
    val (displayName, appLabel) = toBackupLabels()
    val resolvedActivityName = findBrowserUrl(this) ?: activityName
    return HomeScreenItem.App(
        packageName = packageName,
        activityName = resolvedActivityName,
        uid = uid,
        displayName = displayName,
        appLabel = appLabel,
        shortcutType = shortcutType,
    )
}

/**
 * Applies only to BROWSER shortcuts. It tries activityName, then label, then customLabel (or label
 * again when customLabel is null), and returns the first value isWebUrl accepts, or null.
 */
private fun findBrowserUrl(info: AppInfo): String? {
    if (info.shortcutType != ShortcutType.BROWSER) {
        return null
    }

    return sequenceOf(info.activityName, info.label, info.customLabel ?: info.label)
        .firstOrNull { value -> isWebUrl(value) }
}

/**
 * A string passes only when java.net.URI parses it, it has a host, and its scheme is http or https
 * in any letter case. A parse failure is caught and counts as false.
 */
private fun isWebUrl(url: String): Boolean {
    return runCatching {
        val uri = URI(url)
        uri.host != null && uri.scheme?.lowercase(Locale.ROOT) in webSchemes
    }.getOrDefault(false)
}

/**
 * appLabel is the label unless blank. displayName is customLabel, or label when customLabel is
 * null, kept only when it is not blank and differs from appLabel. Label Mail with no custom label
 * gives a null displayName, while custom label Work gives Work.
 */
private fun AppInfo.toBackupLabels(): BackupLabels {
    val appLabel = label.takeIf { it.isNotBlank() }
    val resolvedDisplayName = customLabel ?: label
    val displayName = resolvedDisplayName?.takeIf { it.isNotBlank() && it != appLabel }
    return BackupLabels(
        displayName = displayName,
        appLabel = appLabel,
    )
}
