/*
 * Rebuilds the pinned flag of every app entry from a backup's pinned list, and offers a predicate
 * that separates regular apps from folders and shortcuts. restorePinnedAppsFor starts from a
 * supplied app list or loads one. It resolves each backed-up item to an entry, keeps the first
 * match per key in backup order, and gathers label overrides and missing-app warnings. It then
 * saves the changed list through the app manager and writes the ordered key list to preferences.
 * It returns the warnings, whether anything changed, and the list that later code should use.
 */
package app.backup

import app.backup2.BackupConfig
import app.shortcuts.ShortcutType
import com.garberia.launcher.models.AppInfo

class BackupRestorer {

    /**
     * Usable wherever an (AppInfo) -> Boolean is expected, for example as a filter argument; it is
     * true only for entries that are neither the "folder" pseudo-activity nor a shortcut.
     */
    object PlainAppFilter : (AppInfo) -> Boolean {
        override fun invoke(it: AppInfo) = isPlainApp(it)
        fun isPlainApp(it: AppInfo) = it.activityName != "folder" && it.shortcutType == ShortcutType.NONE
    }

    private suspend fun restorePinnedAppsFor(
        previousApps: List<AppInfo>?,
        source: BackupConfig.PinnedApps,
    ): PinnedAppItemsRestoreResult {
        val manager = appInfoManager
        // A caller-supplied list wins; otherwise the freshly loaded list is used, falling back to
        // the stored list and then to an empty one when the load returns nothing.
        val apps = previousApps ?: (
            manager.loadApps().ifEmpty { manager.loadStoredApps() ?: emptyList() }
        )
        val mutableApps = apps.toMutableList()
        var appLookup = buildAppLookupFor(mutableApps)
        val warnings = mutableListOf<RestoreSummaryDetail>()
        val orderedPinned = mutableListOf<AppInfo>()
        val seenKeys = mutableSetOf<Int>()
        val labelOverrides = mutableMapOf<Int, String?>()

        source.items.forEach { item ->
            val sizeBefore = mutableApps.size
            // Resolution may append a synthesized entry to mutableApps, so the size is compared
            // before and after and the lookup is rebuilt to include the new entry.
            val match = resolveHiddenItemAppFor(mutableApps, item, appLookup)
            if (mutableApps.size != sizeBefore) {
                appLookup = buildAppLookupFor(mutableApps)
            }
            if (match == null) {
                // An unmatched shortcut without a browser url is dropped silently; only regular
                // apps and browser shortcuts produce a MissingApp warning.
                if (item.status != ShortcutType.NONE && !hasAppBrowserUrlFor(item)) return@forEach
                warnings.add(
                    RestoreSummaryDetail(
                        reason = RestoreSummaryDetailReason.MissingApp,
                        detail = formatAppLabelFor(item),
                    ),
                )
            } else if (match.activityName != "folder" && (match.shortcutType == ShortcutType.NONE || isBrowserAppFor(match))) {
                // Only non-folder matches that are regular apps or browser web shortcuts reach
                // this branch; any other match is neither pinned nor warned about.
                if (isConvertedWebShortcutAppFor(item)) {
                    ensureWebShortcutsWarning(warnings)
                }
                val key = AppInfo.computeKey(match.packageName, match.activityName, match.uid)
                // seenKeys keeps the first occurrence, so a duplicate in the backup neither
                // repeats the key nor moves its position.
                if (seenKeys.add(key)) {
                    orderedPinned.add(match)
                }
                // The first override per key wins; a null customLabel stored here later clears the
                // app's custom label.
                if (hasAppLabelOverrideFor(item) && !labelOverrides.containsKey(key)) {
                    labelOverrides[key] = item.customLabel
                }
            }
        }

        val pinnedIds = orderedPinned.map { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
        // Items existed but none resolved and none were worth a warning, so the method returns
        // without touching either store.
        if (source.items.isNotEmpty() && pinnedIds.isEmpty() && warnings.isEmpty()) {
            return PinnedAppItemsRestoreResult(warnings, false, apps)
        }
        // With warnings but no pins nothing is saved either; an empty backup list passes both
        // checks, so the code below unpins every app.
        if (pinnedIds.isEmpty() && warnings.isNotEmpty()) {
            return PinnedAppItemsRestoreResult(warnings, false, apps)
        }

        val pinnedIdsSet = pinnedIds.toSet()
        val updatedApps = mutableApps.map { app ->
            val appId = AppInfo.computeKey(app.packageName, app.activityName, app.uid)
            val isPinned = pinnedIdsSet.contains(appId)
            // copy runs only when the flag differs, so unchanged entries stay equal and the list
            // comparison below can detect a no-op.
            val updated = if (app.pinned == isPinned) app else app.copy(pinned = isPinned)
            if (labelOverrides.containsKey(appId)) {
                val label = labelOverrides[appId]
                if (updated.customLabel != label) updated.copy(customLabel = label) else updated
            } else {
                updated
            }
        }

        val pinnedChanged = pinnedIds.isNotEmpty()
        val pinnedIdsChanged = preferences.getPinnedAppIds() != pinnedIds

        // The list is unchanged, but the stored key list may still differ, for example in order,
        // so only that is written.
        if (updatedApps == apps) {
            if (pinnedIdsChanged) {
                preferences.setPinnedAppIds(pinnedIds)
            }
            return PinnedAppItemsRestoreResult(warnings, pinnedChanged || pinnedIdsChanged, apps)
        }

        // Preferences are written only after a successful save; a failed save leaves both stores
        // as they were and returns the original list with a PinnedAppsSaveFailed warning.
        if (manager.saveApps(updatedApps)) {
            preferences.setPinnedAppIds(pinnedIds)
            return PinnedAppItemsRestoreResult(warnings, true, updatedApps)
        }

        warnings.add(RestoreSummaryDetail(RestoreSummaryDetailReason.PinnedAppsSaveFailed))
        return PinnedAppItemsRestoreResult(warnings, false, apps)
    }
}
