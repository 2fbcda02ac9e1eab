/*
 * Restores which apps are hidden by matching backed-up hidden entries to current apps and
 * collecting their keys. Every plain app's hidden flag is then set from that key set, and the list
 * is saved only if a flag changed.
 */
package app.backup

import app.logging.Logger
import com.garberia.launcher.models.AppInfo

internal suspend fun BackupRestorer.restoreHiddenApps(
    preloadedApps: List<AppInfo>?,
    hiddenAppsBackup: HiddenAppsBackup,
): HiddenAppItemsRestoreResult {
    // Preloaded apps are used as given, even when the list is empty.
    val cachedApps = preloadedApps
        ?: appInfoManager.getAllAppInfos().ifEmpty {
            appInfoManager.getAppInfosFallback().orEmpty()
        }
    val cachedAppLookup = buildAppLookup(cachedApps)
    val hiddenItemLoadIssues = mutableListOf<RestoreSummaryDetail>()
    val hiddenAppKeys = mutableSetOf<Int>()

    hiddenAppsBackup.items.forEach { hiddenBackup ->
        val matchedApp = resolveHiddenItemApp(
            appLookup = cachedAppLookup,
            item = hiddenBackup
        )
        // Folders and shortcuts cannot be restored as hidden, so a match of that kind is reported
        // as missing.
        if (matchedApp == null ||
            matchedApp.activityName == "folder" ||
            matchedApp.shortcutType != com.garberia.launcher.models.ShortcutType.NONE
        ) {
            hiddenItemLoadIssues += RestoreSummaryDetail(
                reason = RestoreSummaryDetailReason.MissingApp,
                itemLabel = hiddenBackup.formatAppLabel()
            )
        } else {
            hiddenAppKeys += AppInfo.computeKey(
                matchedApp.packageName,
                matchedApp.activityName,
                matchedApp.uid
            )
        }
    }

    // This is true as soon as any item matched, even if no flag ends up changing.
    var didRestoreHiddenApps = hiddenAppKeys.isNotEmpty()
    // Every plain app not matched from the backup is made visible, while folders and shortcuts
    // keep their current hidden flag.
    val hiddenStateUpdatedApps = cachedApps.map { app ->
        val isHidden = if (
            app.activityName == "folder" ||
            app.shortcutType != com.garberia.launcher.models.ShortcutType.NONE
        ) {
            app.hidden
        } else {
            hiddenAppKeys.contains(AppInfo.computeKey(app.packageName, app.activityName, app.uid))
        }
        if (app.hidden == isHidden) {
            app
        } else {
            app.copy(hidden = isHidden)
        }
    }
    if (hiddenStateUpdatedApps != cachedApps) {
        val persisted = appInfoManager.saveAppInfos(hiddenStateUpdatedApps)
        if (persisted) {
            didRestoreHiddenApps = true
        } else {
            Logger.log("Failed to persist hidden app states during restore")
            // A failed save reports no restore, even though items matched.
            didRestoreHiddenApps = false
        }
    }

    return HiddenAppItemsRestoreResult(
        itemLoadIssues = hiddenItemLoadIssues,
        didRestore = didRestoreHiddenApps
    )
}
