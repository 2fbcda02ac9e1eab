/*
 * Restores a parsed backup section by section into AppPreferences, raw SharedPreferences and the
 * app catalog held by AppInfoManager, then reduces the per-section statuses to a single
 * RestoreResult. Each section method catches its own exceptions, rethrowing cancellation, and
 * appends its own RestoreSummaryItem, so one broken section leaves the rest running. The app-list
 * sections share state in order: home screen apps, then pinned apps, then hidden apps each start
 * from the list the previous one left, including synthesized browser-shortcut entries. Backed-up
 * references are matched to current entries through an AppLookup index, which is rebuilt whenever
 * an entry is appended.
 */
package app.backup

import android.content.SharedPreferences
import android.net.Uri
import app.backup2.AppReference
import app.backup2.BackupConfig
import app.backup2.BackupRepository
import app.backup2.toAppEntry
import app.backup2.webSchemes
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.settings.Folder
import app.storage.readItems
import app.storage.writeItems
import app.storage.writeFilterLevel
import app.storage.writeText
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.values.shortcuts.ShortcutType
import com.garberia.launcher.models.AppInfo
import java.io.IOException
import java.net.URI
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Applies a parsed [BackupConfig] to persisted repositories and local preferences.
 *
 * It parses a backup through [BackupRepository], restores each section independently, and returns a
 * structured [RestoreResult].
 */
class BackupRestorer(
    private val backupRepository: BackupRepository,
    private val prefs: AppPreferences,
    private val appInfoManager: AppInfoManager,
    private val dispatchers: ProviderHolder,
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Only read and parse errors reach the catches below, because each section catches its own
     * exceptions; the summary status decides among the four non-failure results.
     */
    suspend fun readBackup(inputUri: Uri): RestoreResult {
        return try {
            val backup = backupRepository.read(inputUri)
            val summary = restoreBackupSections(backup)
            when {
                // PartiallyRestored counts as both failed and restored. Folders Restored with
                // PinnedApps Failed gives PartialSuccess, one PartiallyRestored section also gives
                // PartialSuccess, and all Skipped gives NoOp.
                !summary.hasFailures() && summary.hasRestored() -> RestoreResult.Success(summary)
                summary.hasRestored() -> RestoreResult.PartialSuccess(summary)
                summary.hasFailures() -> RestoreResult.FailedWithSummary(summary)
                else -> RestoreResult.NoOp(summary)
            }
        } catch (exception: IOException) {
            // An IOException from reading the Uri maps to ReadFailed.
            RestoreResult.Failure(
                RestoreResult.FailureReason.ReadFailed,
                exception
            )
        } catch (exception: IllegalArgumentException) {
            // An IllegalArgumentException from read is taken as a malformed backup and maps to
            // InvalidBackup.
            RestoreResult.Failure(
                RestoreResult.FailureReason.InvalidBackup,
                exception
            )
        } catch (cancellation: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as Unknown;
            // it must stay ahead of the catch-all Exception.
            throw cancellation
        } catch (exception: Exception) {
            // Any other exception maps to Unknown, with the exception kept as the cause.
            RestoreResult.Failure(
                RestoreResult.FailureReason.Unknown,
                exception
            )
        }
    }

    /**
     * Restore each backup section independently and collect one or more summary items per section.
     *
     * Section order is fixed so the app lists returned by the home screen and pinned app restores
     * are reused by the following sections.
     */
    private suspend fun restoreBackupSections(backup: BackupConfig): RestoreSummary {
        // buildList hands each method the list as its receiver; items are appended in call order,
        // and the home screen settings step adds two items.
        val summaryItems = buildList<RestoreSummaryItem> {
            // Restore all sections; failures in one section must not block others
            restoreFolders(this, backup.folders)
            restoreNotificationFilter(backup, this)
            restoreHomeScreenSettings(this, backup)
            restoreGestureSettings(this, backup)
            restorePrivacySetting(this, backup)
            // Null when home screen apps were skipped or failed, which makes the pinned restore
            // read the catalog itself.
            val homeScreenApps = restoreHomeScreenApps(this, backup.homeScreenAppsData)
            val latestApps = restorePinnedApps(this, backup.pinnedAppsData, homeScreenApps)
            // Hidden apps receive the pinned result, which falls back to the home screen list, so
            // the hidden update starts from entries pinned just before.
            restoreHiddenApps(this, backup.hiddenAppsData, latestApps)
            restoreAppListSettings(this, backup)
            restoreIconSettings(this, backup.iconSettings)
            restoreBackgroundThemes(this, backup)
        }
        return RestoreSummary(summaryItems)
    }

    // Restore folder definitions and their folder items.
    // Missing app references are skipped and reported as verbose details.
    private suspend fun restoreFolders(
        summaryItems: MutableList<RestoreSummaryItem>,
        folders: List<BackupConfig.FolderBackup>?
    ) {
        if (folders == null) {
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.Folders,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            return
        }
        try {
            // The work runs on the primary dispatcher inside loadFoldersInBackground; any
            // exception it throws is caught here.
            val result = loadFoldersInBackground(folders)
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.Folders,
                status = when {
                    // Web-shortcut warnings alone are not problems, so this branch also covers an
                    // empty folder list, which reports Restored.
                    !result.details.hasMeaningfulDetails() -> RestoreStatus.Restored
                    // Otherwise some detail is a real problem: PartiallyRestored if at least one
                    // folder was written, else Failed.
                    result.didRestoreAnyItem -> RestoreStatus.PartiallyRestored
                    else -> RestoreStatus.Failed
                },
                cause = null,
                details = result.details
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            // Logged and reported as Failed with the cause; the section does not roll back
            // anything written before the exception.
            Timber.e(exception, "Failed to restore backup section: %s", "Folders")
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.Folders,
                status = RestoreStatus.Failed,
                cause = exception,
                details = emptyList()
            )
        }
    }

    // Restore notification filter settings and app filter flags.
    private suspend fun restoreNotificationFilter(
        backup: BackupConfig,
        summaryItems: MutableList<RestoreSummaryItem>
    ) {
        val section = RestoreSection.NotificationFilterSettings
        val filterSettings = backup.notificationFilterSettings
        if (filterSettings == null) {
            summaryItems += RestoreSummaryItem(
                section = section,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            return
        }
        // Declared outside the try so that details gathered before a failure still reach the
        // Failed item.
        val verboseDetails = mutableListOf<RestoreSummaryDetail>()
        try {
            prefs.unfilteredNotificationSoundEnabled = filterSettings.filteredSoundEnabled
            prefs.unfilteredNotificationVibrationEnabled = filterSettings.filteredVibrationEnabled
            prefs.unfilteredNotificationOverrideHapticsEnabled = filterSettings.filteredHapticDisabled
            prefs.allowHiddenAppNotifications = filterSettings.showHiddenApps
            prefs.allowUnknownAppFiltering = filterSettings.showUnknownApps
            // Stored inverted, so showing on-screen notifications means hideScreenNotification is
            // false; null optional fields leave the current preference unchanged.
            filterSettings.showOnScreenNotifications?.let { prefs.hideScreenNotification = !it }
            filterSettings.pushdownSettingsOnBoarding?.let { prefs.pushdownNotificationFilter = it }
            filterSettings.showNotificationOnboarding?.let { prefs.filterNotificationOnboarding = it }
            filterSettings.setupComplete?.let { prefs.filterNotificationSetupComplete = it }
            filterSettings.categoryOverrides?.let { prefs.notificationCategoryOverrides = it }
            filterSettings.fontSelection?.let { prefs.notificationsFontSelectionIndex = it }
            prefs.writeFilterLevel(filterSettings.priorityFilterMode)
            // A null result means the backup has no allowed list, no apps are installed, or no
            // flag changed, and the update is skipped. A failed update is only logged, and the
            // section still reports Restored.
            applyHiddenAppFlags(filterSettings.allowedItems)?.let { updatedApps ->
                if (!appInfoManager.update(updatedApps)) {
                    Timber.w("Failed to persist app filter states during restore")
                }
            }
            summaryItems += RestoreSummaryItem(
                section = section,
                status = if (verboseDetails.isEmpty()) RestoreStatus.Restored else RestoreStatus.PartiallyRestored,
                cause = null,
                details = verboseDetails
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: %s", section.name)
            summaryItems += RestoreSummaryItem(
                section = section,
                status = RestoreStatus.Failed,
                cause = exception,
                details = verboseDetails
            )
        }
    }

    // Restore home screen AND widget settings together.
    private suspend fun restoreHomeScreenSettings(
        summaryItems: MutableList<RestoreSummaryItem>,
        backup: BackupConfig
    ) {
        // Two Skipped items are added here only when both groups are absent; otherwise
        // addHomeScreenSummaryItems marks whichever group is missing.
        if (backup.generalSettings == null && backup.homeScreenWidgetSettings == null) {
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.HomeScreenSettings,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.WidgetSettings,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            return
        }

        try {
            val verboseDetails = mutableListOf<RestoreSummaryDetail>()
            val settings = backup.generalSettings
            val widgets = backup.homeScreenWidgetSettings
            settings?.let {
                prefs.homeScreenItemAlignment = it.horizontalAlignment
                prefs.autoRotateScreenEnable = it.autoRotateScreen
                prefs.showHomeScreenAnimationEnabled = it.showHomeScreenAnimationEnabled
                prefs.hideStatusBar = it.shouldHideStatusBars
                prefs.homescreenAppTextEnabled = it.homeScreenAppTextEnabled
                prefs.homeScreenFontSelectionIndex = it.fontSelection
                prefs.homescreenAppIconsEnabled = it.homeScreenAppIconsEnabled
                prefs.legacyHomescreenFolderAppLayoutEnabled = it.isLegacyAppFolderLayoutEnabled
                prefs.wallpaperParallaxEnabled = it.wallpaperParallaxEnabled
                prefs.homeScreenAppSize = it.appSizeInt
                prefs.homeScreenIconResize = it.iconResize
                prefs.homeScreenItemPadding = it.itemPadding
            }
            widgets?.let {
                // Each widget keeps its visibility and override switch in AppPreferences, while
                // its tap target id goes to raw SharedPreferences through restoreTargetAppId.
                prefs.timeWidgetEnabled = it.timeWidgetSettings.isVisible
                prefs.timeWidgetOverrideEnabled = it.timeWidgetSettings.isOverrideEnabled
                restoreTargetAppId("time_widget", it.timeWidgetSettings.overrideAppId)
                prefs.dateWidgetEnabled = it.dateWidgetSettings.isVisible
                prefs.dateWidgetOverrideEnabled = it.dateWidgetSettings.isOverrideEnabled
                restoreTargetAppId("date_widget", it.dateWidgetSettings.overrideAppId)
                // The date format fields are optional; null keeps the current value.
                it.dateWidgetSettings.formatSelectionIndex?.let { index -> prefs.dateWidgetFormatSelectionIndex = index }
                it.dateWidgetSettings.customDateFormat?.let { format -> prefs.dateWidgetCustomDateFormat = format }
                it.dateWidgetSettings.hasSetCustomDateFormat?.let { set -> prefs.dateWidgetHasSetCustomDateFormat = set }
                prefs.batteryWidgetEnabled = it.batteryWidgetSettings.isVisible
                prefs.batteryWidgetOverrideEnabled = it.batteryWidgetSettings.isOverrideEnabled
                restoreTargetAppId("battery_widget", it.batteryWidgetSettings.overrideAppId)
                prefs.screenUnlocksWidgetEnabled = it.screenUnlocksWidgetSettings.isVisible
                prefs.screenUnlocksWidgetOverrideEnabled = it.screenUnlocksWidgetSettings.isOverrideEnabled
                prefs.allowUnlocksCounting = it.screenUnlocksWidgetSettings.screenUnlockCounting
                restoreTargetAppId("screen_unlocks_widget", it.screenUnlocksWidgetSettings.overrideAppId)
                prefs.weatherWidgetEnabled = it.weatherWidgetSettings.isVisible
                prefs.weatherWidgetOverrideEnabled = it.weatherWidgetSettings.isOverrideEnabled
                // The enum's ordinal is stored, so the stored number follows the declaration order
                // of the units enum.
                prefs.weatherWidgetUnits = it.weatherWidgetSettings.temperatureUnits.ordinal
                // A specified location is stored as "lat,lon" text; Unspecified stores null.
                prefs.weatherWidgetLocation = convertBackgroundStyle(it.weatherWidgetSettings.location)
                restoreTargetAppId("weather_widget", it.weatherWidgetSettings.overrideAppId)
            }
            addHomeScreenSummaryItems(
                summaryItems,
                backup,
                if (verboseDetails.isEmpty()) RestoreStatus.Restored else RestoreStatus.PartiallyRestored,
                details = verboseDetails
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: home_screen_settings")
            // One try covers both groups, so an exception in either marks every present group
            // Failed with the same cause, even a group that was already written.
            addHomeScreenSummaryItems(summaryItems, backup, RestoreStatus.Failed, exception)
        }
    }

    // Sections that are absent from the backup are reported as skipped.
    private fun addHomeScreenSummaryItems(
        summaryItems: MutableList<RestoreSummaryItem>,
        backup: BackupConfig,
        status: RestoreStatus,
        cause: Throwable? = null,
        details: List<RestoreSummaryDetail> = emptyList()
    ) {
        val homeScreenSettingsMissing = backup.generalSettings == null
        // A group missing from the backup is reported as Skipped, with no cause or details, even
        // when the call reports Failed for the other group.
        summaryItems += RestoreSummaryItem(
            section = RestoreSection.HomeScreenSettings,
            status = if (homeScreenSettingsMissing) RestoreStatus.Skipped else status,
            cause = if (homeScreenSettingsMissing) null else cause,
            details = if (homeScreenSettingsMissing) emptyList() else details
        )
        val widgetSettingsMissing = backup.homeScreenWidgetSettings == null
        // Widget items carry only status and cause; the details list goes to the home screen item
        // alone.
        summaryItems += RestoreSummaryItem(
            section = RestoreSection.WidgetSettings,
            status = if (widgetSettingsMissing) RestoreStatus.Skipped else status,
            cause = if (widgetSettingsMissing) null else cause
        )
    }

    // Widget tap targets are kept in raw preferences; -1 or none means no target.
    private fun restoreTargetAppId(widget: String, appId: Int?) {
        // Example: "weather_widget" with null gives the key
        // TARGET_APP_ID_weather_widget_target_app_id and the value -1. apply() writes
        // asynchronously and reports no failure.
        sharedPreferences.edit().putInt("TARGET_APP_ID_${widget}_target_app_id", appId ?: -1).apply()
    }

    // Restore icon-related visual preferences and pack selection.
    // A missing selected pack is treated as recoverable and reported as verbose detail.
    private suspend fun restoreIconSettings(
        summaryItems: MutableList<RestoreSummaryItem>,
        iconSettings: BackupConfig.IconSettingsBackup?
    ) {
        if (iconSettings == null) {
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.IconSettings,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            return
        }
        val verboseDetails = mutableListOf<RestoreSummaryDetail>()
        try {
            // A null or blank package name counts as no pack and is stored as an empty string.
            val iconPackName = iconSettings.iconPackPackage?.takeIf { it.isNotBlank() }
            // When icons are disabled, a fixed style string is stored in place of the backed-up
            // size.
            prefs.iconPackStyle = if (iconSettings.isEnabled) iconSettings.iconStyleSize.toString() else "2"
            prefs.forceAppIconsOnNotificationsScreen = iconSettings.forceAppIcons
            prefs.iconPackRecursiveSearch = iconSettings.recursiveSearch
            prefs.iconPackName = iconPackName.orEmpty()
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.IconSettings,
                status = if (verboseDetails.isEmpty()) RestoreStatus.Restored else RestoreStatus.PartiallyRestored,
                cause = null,
                details = verboseDetails
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: %s", "IconSettings")
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.IconSettings,
                status = RestoreStatus.Failed,
                cause = exception,
                details = verboseDetails
            )
        }
    }

    // Restore visual theme values used by background/home screen rendering.
    private suspend fun restoreBackgroundThemes(
        summaryItems: MutableList<RestoreSummaryItem>,
        backup: BackupConfig
    ) {
        val backgroundThemes = backup.backgroundThemesSettings
            ?: run {
                summaryItems += RestoreSummaryItem(
                    section = RestoreSection.BackgroundThemesSetting,
                    status = RestoreStatus.Skipped,
                    cause = null,
                    details = emptyList()
                )
                return
            }
        try {
            // Only the theme name is stored, through writeText.
            prefs.writeText(backgroundThemes.name)
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.BackgroundThemesSetting,
                status = RestoreStatus.Restored,
                cause = null,
                details = emptyList()
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: %s", RestoreSection.BackgroundThemesSetting.name)
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.BackgroundThemesSetting,
                status = RestoreStatus.Failed,
                cause = exception,
                details = emptyList()
            )
        }
    }

    // Restore gesture action behavior and gesture entry points.
    private suspend fun restoreGestureSettings(
        summaryItems: MutableList<RestoreSummaryItem>,
        backup: BackupConfig
    ) {
        val gestureSettings = backup.gesturesSettings ?: run {
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.GestureSettings,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            return
        }
        try {
            prefs.doubleTapGestureBehavior = gestureSettings.doubleTapBehavior
            prefs.tripleTapGestureBehavior = gestureSettings.tripleTapBehavior
            prefs.longPressGestureBehavior = gestureSettings.longPressBehavior
            prefs.swipeDownGestureBehavior = gestureSettings.swipeDownBehavior
            prefs.swipeUpGestureBehavior = gestureSettings.swipeUpBehavior
            // The three allow flags decide on which screens gestures are active; the behaviors
            // above are stored as given.
            prefs.allowGesturesOnNotifications = gestureSettings.gestureOnNotificationFilter
            prefs.allowGesturesOnHomescreen = gestureSettings.gestureOnHomeScreen
            prefs.allowGesturesOnAppList = gestureSettings.gestureOnAppList
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.GestureSettings,
                status = RestoreStatus.Restored,
                cause = null,
                details = emptyList()
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: %s", RestoreSection.GestureSettings.name)
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.GestureSettings,
                status = RestoreStatus.Failed,
                cause = exception,
                details = emptyList()
            )
        }
    }

    // Restore privacy flags from the backup model into the runtime privacy policy use case.
    private suspend fun restorePrivacySetting(
        summaryItems: MutableList<RestoreSummaryItem>,
        backup: BackupConfig
    ) {
        val privacySettings = backup.privacySettings
        if (privacySettings == null) {
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.PrivacySetting,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            return
        }
        try {
            // Both flags are copied as they are, so a restore can switch analytics or crash
            // reporting on or off.
            prefs.analyticsAllowed = privacySettings.analyticsEnabled
            prefs.crashlyticsAllowed = privacySettings.crashlyticsEnabled
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.PrivacySetting,
                status = RestoreStatus.Restored,
                cause = null,
                details = emptyList()
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: %s", RestoreSection.PrivacySetting.name)
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.PrivacySetting,
                status = RestoreStatus.Failed,
                cause = exception,
                details = emptyList()
            )
        }
    }

    // Resolve folder backup entries to currently-installed apps and return the ids of the folder items.
    // Label overrides found on the way are collected into [labelOverrides].
    private fun restoreFolderItems(
        folder: BackupConfig.FolderBackup,
        apps: MutableList<AppInfo>,
        appLookup: AppLookup,
        verboseDetails: MutableList<RestoreSummaryDetail>,
        labelOverrides: MutableMap<Int, String?>
    ): List<Int> {
        var lookup = appLookup
        val itemIds = mutableListOf<Int>()
        // The entry list is built once from the lookup passed in; only entries derived from old id
        // lists depend on it, while each entry is resolved with the current lookup.
        for (entry in resolveFolderApps(folder, appLookup)) {
            val size = apps.size
            val appInfo = resolveHomeItemApp(
                apps = apps,
                item = entry,
                appLookup = lookup
            )
            // A synthesized app was added, so the lookup has to include it.
            if (apps.size != size) {
                lookup = buildAppLookup(apps)
            }
            if (appInfo == null) {
                // Unmatched regular apps and browser shortcuts that carry a url are reported;
                // other shortcut types are dropped silently.
                if (entry.shortcutType == ShortcutType.NONE || entry.hasBrowserUrl()) {
                    verboseDetails += RestoreSummaryDetail(
                        reason = RestoreSummaryDetailReason.MissingApp,
                        label = formatAppLabel(entry)
                    )
                }
                continue
            }
            if (entry.isConvertedWebShortcut()) {
                verboseDetails.addWebShortcutsWarning()
            }
            val id = AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid)
            itemIds += id
            // The map is shared by loadFoldersInBackground across all folders, so the first
            // override per id wins; a null displayName stored here later clears the custom label.
            if (entry.hasLabelOverride() && !labelOverrides.containsKey(id)) {
                labelOverrides[id] = entry.displayName
            }
        }
        // distinct keeps first-occurrence order, so an app listed twice stays at its first place.
        return itemIds.distinct()
    }

    // Restore hidden app list metadata and map hidden apps back to the visible app model.
    // Missing hidden apps are skipped and reported as verbose details.
    private suspend fun restoreHiddenApps(
        summaryItems: MutableList<RestoreSummaryItem>,
        hiddenApps: BackupConfig.HiddenAppsBackupData?,
        appInfoSnapshot: List<AppInfo>?
    ) {
        if (hiddenApps == null) {
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.HiddenApps,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            return
        }
        try {
            val result = loadHiddenAppsInBackground(
                appInfoSnapshot = appInfoSnapshot,
                hiddenApps = hiddenApps
            )
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.HiddenApps,
                status = when {
                    // An empty hidden list with nothing wrong reports Skipped rather than
                    // Restored.
                    !result.details.hasMeaningfulDetails() && !result.didRestoreAnyItem -> RestoreStatus.Skipped
                    // After that, any real detail gives PartiallyRestored when at least one hidden
                    // app was written, and Failed when none was.
                    !result.details.hasMeaningfulDetails() -> RestoreStatus.Restored
                    result.didRestoreAnyItem -> RestoreStatus.PartiallyRestored
                    else -> RestoreStatus.Failed
                },
                cause = null,
                details = result.details
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: %s", "HiddenApps")
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.HiddenApps,
                status = RestoreStatus.Failed,
                cause = exception,
                details = emptyList()
            )
        }
    }

    // Restore app-list UI preferences and clamp font selection to available font options.
    private suspend fun restoreAppListSettings(
        summaryItems: MutableList<RestoreSummaryItem>,
        backup: BackupConfig
    ) {
        val appList = backup.appListSettings ?: run {
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.AppListSettings,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            return
        }
        val partialDetails = mutableListOf<RestoreSummaryDetail>()
        try {
            prefs.hideScreenAppList = appList.hidescreenAppList
            prefs.settingFolderAppAzEnabled = appList.settingFolderAppAzEnabled
            prefs.alwaysShowKeyboard = appList.alwaysShowKeyboard
            prefs.settingAutoAppLaunchEnabled = appList.autoAppLaunchEnabled
            prefs.enableAdvancedSearch = appList.enableAdvancedSearch
            prefs.showFolderAppsInRecents = appList.showFolderAppsInRecents
            prefs.settingHiddenAppSearchEnabled = appList.searchSetting.searchHiddenApps
            prefs.settingAppSearchEnabled = appList.searchSetting.searchLauncherApps
            // Null optional fields keep their current values; the font index is stored exactly as
            // given.
            appList.selectionIndex?.let { prefs.appsListFontSelectionIndex = it }
            appList.appSize?.let { prefs.appListAppSize = it }
            appList.iconResize?.let { prefs.appListIconResize = it }
            appList.appListIconsEnabled?.let { prefs.settingAppListIconsEnabled = it }
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.AppListSettings,
                status = if (partialDetails.isEmpty()) RestoreStatus.Restored else RestoreStatus.PartiallyRestored,
                cause = null,
                details = partialDetails
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: %s", RestoreSection.AppListSettings.name)
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.AppListSettings,
                status = RestoreStatus.Failed,
                cause = exception,
                details = partialDetails
            )
        }
    }

    // Restore the home-screen app list and return the latest app list for the following sections.
    private suspend fun restoreHomeScreenApps(
        summaryItems: MutableList<RestoreSummaryItem>,
        homeScreenApps: BackupConfig.HomeScreenAppsBackupData?
    ): List<AppInfo>? {
        if (homeScreenApps == null) {
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.HomeScreenApps,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            // Returning null tells restorePinnedApps to fall back to reading the catalog.
            return null
        }

        try {
            val homeScreenAppsResult = loadHomeScreenAppsInBackground(homeScreenApps)
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.HomeScreenApps,
                status = when {
                    // An empty home screen order with nothing wrong reports Skipped.
                    !homeScreenAppsResult.details.hasMeaningfulDetails() &&
                            !homeScreenAppsResult.didRestoreAnyItem -> RestoreStatus.Skipped

                    !homeScreenAppsResult.details.hasMeaningfulDetails() -> RestoreStatus.Restored
                    homeScreenAppsResult.didRestoreAnyItem -> RestoreStatus.PartiallyRestored
                    else -> RestoreStatus.Failed
                },
                cause = null,
                details = homeScreenAppsResult.details
            )
            // latestApps is the list that saveHomeScreenOrder changed in place, including any
            // synthesized entries.
            return homeScreenAppsResult.latestApps
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: %s", "HomeScreenApps")
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.HomeScreenApps,
                status = RestoreStatus.Failed,
                cause = exception,
                details = emptyList()
            )
            return null
        }
    }

    // Rebuild pins against current app entries; returns the latest app list, or the given one
    // when the restore did not produce a newer list.
    private suspend fun restorePinnedApps(
        summaryItems: MutableList<RestoreSummaryItem>,
        pinnedApps: BackupConfig.PinnedAppsBackupData?,
        appInfoSnapshot: List<AppInfo>?
    ): List<AppInfo>? {
        if (pinnedApps == null) {
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.PinnedApps,
                status = RestoreStatus.Skipped,
                cause = null,
                details = emptyList()
            )
            // The incoming snapshot is passed through on skip or failure, so hidden apps still
            // start from the home screen result.
            return appInfoSnapshot
        }
        try {
            val pinnedAppsResult = loadPinnedAppsInBackground(pinnedApps, appInfoSnapshot)

            summaryItems += RestoreSummaryItem(
                section = RestoreSection.PinnedApps,
                status = when {
                    !pinnedAppsResult.details.hasMeaningfulDetails() &&
                            !pinnedAppsResult.didRestoreAnyItem -> RestoreStatus.Skipped

                    // The status rules match the home screen section: no real detail gives
                    // Restored, details with something saved give PartiallyRestored, and details
                    // with nothing saved give Failed.
                    !pinnedAppsResult.details.hasMeaningfulDetails() -> RestoreStatus.Restored
                    pinnedAppsResult.didRestoreAnyItem -> RestoreStatus.PartiallyRestored
                    else -> RestoreStatus.Failed
                },
                cause = null,
                details = pinnedAppsResult.details
            )
            return pinnedAppsResult.latestApps ?: appInfoSnapshot
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to restore backup section: %s", "PinnedApps")
            summaryItems += RestoreSummaryItem(
                section = RestoreSection.PinnedApps,
                status = RestoreStatus.Failed,
                cause = exception,
                details = emptyList()
            )
            return appInfoSnapshot
        }
    }

    // Re-apply the per-app filter flag to the currently-installed app catalog:
    // regular apps not listed in the backup get the flag set.
    // Returns null if there is nothing to apply or nothing changed.
    private suspend fun applyHiddenAppFlags(
        selectedApps: List<BackupConfig.BackupItem>?
    ): List<AppInfo>? {
        if (selectedApps == null) return null
        val currentApps = appInfoManager.readAll().orEmpty()
        if (currentApps.isEmpty()) return null
        val lookup = buildAppLookup(currentApps)
        // Backup items that resolve to no current app simply drop out of the selection, so nothing
        // keeps them unfiltered.
        val selectedIdentities = selectedApps.asSequence()
            .mapNotNull { lookup.find(it) }
            .map { it.toHomeScreenAppIdentity() }
            .toSet()
        val updated = currentApps.map { app ->
            if (app.activityName == "folder" || app.shortcutType != ShortcutType.NONE) return@map app
            // Example: regular apps A, B and C with only A in the backup give A filter false, and
            // B and C filter true.
            val shouldBeFiltered = app.toHomeScreenAppIdentity() !in selectedIdentities
            if (app.filter == shouldBeFiltered) app else app.copy(filter = shouldBeFiltered)
        }
        // Equality with the original list yields null when no entry changed.
        return updated.takeIf { it != currentApps }
    }

    // Apply custom labels, keyed by app id, onto the app catalog.
    // Apps without an entry keep their current label.
    private fun applyLabelOverrides(
        labels: Map<Int, String?>,
        apps: List<AppInfo>
    ): List<AppInfo> {
        if (labels.isEmpty()) return apps
        return apps.map { app ->
            val id = AppInfo.computeKey(app.packageName, app.activityName, app.uid)
            // containsKey separates absent ids from ids mapped to null, and null clears the custom
            // label.
            if (!labels.containsKey(id)) return@map app
            val newCustomLabel = labels[id]
            if (app.customLabel == newCustomLabel) app else app.copy(customLabel = newCustomLabel)
        }
    }

    // Resolve one folder entry to the best matching app.
    // For browser shortcuts it can synthesize a virtual app when the exact entry is missing.
    private fun resolveHomeItemApp(
        apps: MutableList<AppInfo>,
        item: BackupConfig.AppBackupEntry,
        appLookup: AppLookup
    ): AppInfo? {
        return when {
            item.shortcutType == ShortcutType.NONE -> appLookup.find(item)
            // A browser shortcut uses its url as the activity name; the url may come from
            // activityName, appLabel or displayName.
            item.hasBrowserUrl() -> appLookup.createMissingApp(
                apps = apps,
                packageName = item.packageName,
                activityName = item.findBrowserUrl().orEmpty(),
                uid = item.uid,
                shortcutType = item.shortcutType,
                customLabel = item.displayName,
                label = item.appLabel
            )

            else -> null
        }
    }

    // Resolve a backed-up app item to an installed app, or synthesize a virtual app for
    // browser shortcuts that are not present on the current device.
    private fun resolveHiddenItemApp(
        apps: MutableList<AppInfo>,
        item: BackupConfig.HomeScreenItem.App,
        appLookup: AppLookup
    ): AppInfo? {
        // Same rules as resolveHomeItemApp, applied to the HomeScreenItem.App entries of home
        // screen and pinned data.
        return when {
            item.shortcutType == ShortcutType.NONE -> appLookup.find(item)
            item.hasBrowserUrl() -> appLookup.createMissingApp(
                apps = apps,
                packageName = item.packageName,
                activityName = item.findBrowserUrl().orEmpty(),
                uid = item.uid,
                shortcutType = item.shortcutType,
                customLabel = item.displayName,
                label = item.appLabel
            )

            else -> null
        }
    }

    // Build a synthetic AppInfo for items that exist in backup but are no longer installed.
    // The synthetic entry keeps the shortcut type/url and borrows the uid of the package's regular app.
    private fun AppLookup.createMissingApp(
        apps: MutableList<AppInfo>,
        packageName: String,
        activityName: String,
        uid: Int,
        shortcutType: ShortcutType,
        customLabel: String?,
        label: String?
    ): AppInfo? {
        // An existing entry with the same package and url is returned as it is, and nothing is
        // appended.
        findByClassName(packageName, activityName, uid)?.let { return it }
        // Without a regular app of the same package there is no uid to borrow, so the item stays
        // missing.
        val template = byPackage[packageName]
            ?.firstOrNull { it.shortcutType == ShortcutType.NONE && it.activityName != "folder" }
            ?: return null
        // Example: a blank label with customLabel "News" gives label "News" and no custom label;
        // label "Reader" with customLabel "News" keeps both.
        val resolvedLabel = label?.takeIf { it.isNotBlank() }
            ?: customLabel?.takeIf { it.isNotBlank() }
            ?: packageName
        val resolvedCustomLabel = customLabel?.takeIf { it.isNotBlank() && it != resolvedLabel }
        // The entry takes the template's uid, so the uid parameter only serves the lookup above.
        val missingApp = AppInfo(
            packageName,
            resolvedLabel,
            null,
            resolvedCustomLabel,
            activityName,
            uid = template.uid,
            shortcutType = shortcutType
        )
        // Appended to the caller's list; callers detect the growth by size and rebuild their
        // lookup.
        apps += missingApp
        return missingApp
    }

    /**
     * Compatibility-mode web-shortcut warnings are informational; any other reason keeps a section
     * below Restored.
     */
    private fun List<RestoreSummaryDetail>.hasMeaningfulDetails(): Boolean {
        return any { detail ->
            detail.reason != RestoreSummaryDetailReason.WebShortcutsConvertedInCompatibilityMode
        }
    }

    // Use the folder's stored entries; older backups only carry item ids, which are looked up.
    private fun resolveFolderApps(
        folder: BackupConfig.FolderBackup,
        appLookup: AppLookup
    ): List<BackupConfig.AppBackupEntry> {
        val details = folder.apps
        if (details.isNotEmpty()) return details

        // Ids not found among the current entries are dropped without a MissingApp detail.
        return folder.appInfoId.mapNotNull { id ->
            appLookup.byId[id]?.toAppEntry()
        }
    }

    /**
     * Runs on the primary dispatcher. All folders share one app list, so an entry synthesized for
     * one folder is found by later folders.
     */
    private suspend fun loadFoldersInBackground(
        folders: List<BackupConfig.FolderBackup>
    ): FolderItemsRestoreResult = withContext(dispatchers.primaryProvider) {
        val verboseDetails = mutableListOf<RestoreSummaryDetail>()
        val apps = appInfoManager.readAll().orEmpty().toMutableList()
        // Shared across folders and applied once after the loop.
        val labelOverrides = mutableMapOf<Int, String?>()
        val restoredFolders = mutableListOf<Folder>()
        var didRestoreAnyItem = false
        for (folder in folders) {
            // A fresh lookup per folder picks up entries appended while earlier folders were
            // resolved.
            val itemIds = restoreFolderItems(
                folder = folder,
                apps = apps,
                appLookup = buildAppLookup(apps),
                verboseDetails = verboseDetails,
                labelOverrides = labelOverrides
            )
            // A folder whose items all failed to resolve is reported as MissingFolder and left out
            // of the written list.
            if (itemIds.isEmpty()) {
                verboseDetails += RestoreSummaryDetail(
                    reason = RestoreSummaryDetailReason.MissingFolder,
                    label = folder.name
                )
                continue
            }
            restoredFolders += Folder(folder.name, itemIds, null)
            didRestoreAnyItem = true
        }
        // Folders go to the settings store; a home position is set again by the home screen order.
        prefs.writeItems(restoredFolders)
        // Label overrides are applied to the whole list, synthesized entries included, and written
        // in one update.
        appInfoManager.update(applyLabelOverrides(labelOverrides, apps))
        FolderItemsRestoreResult(
            details = verboseDetails,
            didRestoreAnyItem = didRestoreAnyItem
        )
    }

    private suspend fun loadHomeScreenAppsInBackground(
        homeScreenApps: BackupConfig.HomeScreenAppsBackupData
    ): HomeScreenAppItemsRestoreResult = withContext(dispatchers.primaryProvider) {
        val verboseDetails = mutableListOf<RestoreSummaryDetail>()
        val apps = appInfoManager.readAll().orEmpty().toMutableList()
        var appLookup = buildAppLookup(apps)
        val restoredApps = mutableListOf<AppInfo>()
        val missingItems = mutableListOf<BackupConfig.HomeScreenItem>()
        // Only App items are resolved; folder items keep their place in the order that goes to
        // saveHomeScreenOrder.
        for (item in homeScreenApps.orderedApps.filterIsInstance<BackupConfig.HomeScreenItem.App>()) {
            val size = apps.size
            // May append a synthesized entry, which needs a rebuilt lookup before the next item.
            val app = resolveHiddenItemApp(apps, item, appLookup)
            if (apps.size != size) {
                appLookup = buildAppLookup(apps)
            }
            if (app == null) {
                // Kept by instance so exactly these entries can be removed from the order passed
                // on.
                missingItems += item
                if (item.shortcutType == ShortcutType.NONE || item.hasBrowserUrl()) {
                    verboseDetails += RestoreSummaryDetail(
                        reason = RestoreSummaryDetailReason.MissingApp,
                        label = formatAppLabel(item)
                    )
                }
                continue
            }
            if (item.isConvertedWebShortcut()) {
                verboseDetails.addWebShortcutsWarning()
            }
            restoredApps += app
        }
        // Failed items are removed by identity, so the App items left match restoredApps one to
        // one and in order; saveHomeScreenOrder relies on this when it pairs them by counting.
        val saved = saveHomeScreenOrder(
            apps,
            restoredApps,
            homeScreenApps.orderedApps.filterNot { ordered -> missingItems.any { it === ordered } }
        )
        // A failed save is a meaningful detail, so the section can be at best PartiallyRestored.
        if (!saved) {
            verboseDetails += RestoreSummaryDetail(RestoreSummaryDetailReason.HomeScreenAppLayoutSaveFailed)
        }
        // didRestoreAnyItem needs both a successful save and at least one resolved app.
        HomeScreenAppItemsRestoreResult(
            details = verboseDetails,
            didRestoreAnyItem = saved && restoredApps.isNotEmpty(),
            latestApps = apps
        )
    }

    private suspend fun loadPinnedAppsInBackground(
        pinnedApps: BackupConfig.PinnedAppsBackupData,
        appInfoSnapshot: List<AppInfo>?
    ): PinnedAppItemsRestoreResult = withContext(dispatchers.primaryProvider) {
        val verboseDetails = mutableListOf<RestoreSummaryDetail>()
        // toMutableList makes a new list, so edits here do not change the caller's snapshot list,
        // although the entries themselves are shared.
        val apps = (appInfoSnapshot ?: appInfoManager.readAll().orEmpty()).toMutableList()
        var appLookup = buildAppLookup(apps)
        val restoredApps = mutableListOf<AppInfo>()
        for (item in pinnedApps.orderedApps) {
            val size = apps.size
            val app = resolveHiddenItemApp(apps, item, appLookup)
            if (apps.size != size) {
                appLookup = buildAppLookup(apps)
            }
            if (app == null) {
                if (item.shortcutType == ShortcutType.NONE || item.hasBrowserUrl()) {
                    verboseDetails += RestoreSummaryDetail(
                        reason = RestoreSummaryDetailReason.MissingApp,
                        label = formatAppLabel(item)
                    )
                }
                continue
            }
            if (item.isConvertedWebShortcut()) {
                verboseDetails.addWebShortcutsWarning()
            }
            restoredApps += app
        }
        // Written in backup order before the catalog save, whatever that save returns.
        prefs.pinnedAppIds = restoredApps.map { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
        // Every entry is rewritten: resolved ones are pinned and all others unpinned.
        apps.replaceAll { it.copy(pinned = it in restoredApps) }
        val saved = appInfoManager.update(apps)
        if (!saved) {
            verboseDetails += RestoreSummaryDetail(RestoreSummaryDetailReason.PinnedAppsSaveFailed)
        }
        PinnedAppItemsRestoreResult(
            details = verboseDetails,
            didRestoreAnyItem = saved && restoredApps.isNotEmpty(),
            latestApps = apps
        )
    }

    private suspend fun loadHiddenAppsInBackground(
        appInfoSnapshot: List<AppInfo>?,
        hiddenApps: BackupConfig.HiddenAppsBackupData
    ): HiddenAppItemsRestoreResult = withContext(dispatchers.primaryProvider) {
        val verboseDetails = mutableListOf<RestoreSummaryDetail>()
        val apps = (appInfoSnapshot ?: appInfoManager.readAll().orEmpty()).toMutableList()
        var appLookup = buildAppLookup(apps)
        val restoredApps = mutableListOf<AppInfo>()
        for (item in hiddenApps.apps) {
            // Hidden items are only looked up and never synthesized, so every unresolved item,
            // shortcut or not, becomes MissingApp.
            val app = appLookup.find(item)
            if (app == null) {
                verboseDetails += RestoreSummaryDetail(
                    reason = RestoreSummaryDetailReason.MissingApp,
                    label = formatAppLabel(item)
                )
                continue
            }
            restoredApps += app
        }
        // update runs only when something resolved, because of the short-circuit &&. It sets
        // hidden in place on every entry: true for resolved ones and false for all others.
        HiddenAppItemsRestoreResult(
            details = verboseDetails,
            didRestoreAnyItem = restoredApps.isNotEmpty() &&
                appInfoManager.update(apps.onEach { it.hidden = it in restoredApps })
        )
    }

    // Map persisted location configuration to the stored "lat,lon" text; unspecified clears it.
    private fun convertBackgroundStyle(locationBackup: BackupConfig.LocationBackup): String? {
        return when (locationBackup) {
            is BackupConfig.LocationBackup.Specified -> "${locationBackup.lat},${locationBackup.lon}"
            BackupConfig.LocationBackup.Unspecified -> null
        }
    }

    // Apps take their home screen flag and position from the backup order; folders of the
    // settings store that stand in the order get their position too.
    private suspend fun saveHomeScreenOrder(
        apps: MutableList<AppInfo>,
        restoredApps: List<AppInfo>,
        orderedItems: List<BackupConfig.HomeScreenItem>
    ): Boolean {
        val positions = mutableMapOf<AppInfo, Int>()
        val folderPositions = mutableMapOf<String, Int>()
        var appIndex = 0
        // position counts all ordered items, folders included, while appIndex counts only App
        // items. Example: App A, Folder F, App B give A 0, F 1, B 2. putIfAbsent keeps the first
        // position of an app listed twice.
        orderedItems.forEachIndexed { position, item ->
            when (item) {
                is BackupConfig.HomeScreenItem.App -> restoredApps.getOrNull(appIndex)?.let { positions.putIfAbsent(it, position) }.also { appIndex++ }
                is BackupConfig.HomeScreenItem.Folder -> folderPositions[item.name] = position
            }
        }
        // Stored folders are matched by name; folders absent from the order keep their current
        // position.
        if (folderPositions.isNotEmpty()) {
            prefs.writeItems(prefs.readItems().map { it.copy(homeScreenOrder = folderPositions[it.name] ?: it.homeScreenOrder) })
        }
        // Updated in place, so the following sections start from the saved apps.
        apps.replaceAll { app ->
            val position = positions[app]
            // Apps not in the order leave the home screen with position -1.
            app.copy(homeScreen = position != null, homeScreenOrder = position ?: -1)
        }
        return appInfoManager.update(apps)
    }

    /**
     * The exact package, activity and uid key, used as the strictest lookup match and for
     * comparing filter selections.
     */
    private data class HomeScreenAppIdentity(
        val packageName: String,
        val activityName: String,
        val uid: Int
    )

    private fun AppInfo.toHomeScreenAppIdentity(): HomeScreenAppIdentity =
        HomeScreenAppIdentity(
            packageName = packageName,
            activityName = activityName,
            uid = uid
        )

    private fun BackupConfig.AppBackupEntry.hasBrowserUrl(): Boolean =
        findBrowserUrl() != null

    /**
     * Either field being non-null counts as an override, even when blank; the override value used
     * is displayName.
     */
    private fun BackupConfig.AppBackupEntry.hasLabelOverride(): Boolean =
        appLabel != null || displayName != null

    /**
     * True when a BROWSER entry's url had to be taken from its label or display name instead of
     * its activity name; such entries add the compatibility-mode warning.
     */
    private fun BackupConfig.AppBackupEntry.isConvertedWebShortcut(): Boolean =
        shortcutType == ShortcutType.BROWSER &&
                !activityName.isWebUrl() &&
                findBrowserUrl() != null

    /**
     * Same checks as the AppBackupEntry versions, for home screen and pinned items.
     */
    private fun BackupConfig.HomeScreenItem.App.hasBrowserUrl(): Boolean =
        findBrowserUrl() != null

    private fun BackupConfig.HomeScreenItem.App.hasLabelOverride(): Boolean =
        appLabel != null || displayName != null

    private fun BackupConfig.HomeScreenItem.App.isConvertedWebShortcut(): Boolean =
        shortcutType == ShortcutType.BROWSER &&
                !activityName.isWebUrl() &&
                findBrowserUrl() != null

    /**
     * Checks activityName, then appLabel, then displayName, and returns the first that reads as a
     * web url; non-browser entries never yield one.
     */
    private fun BackupConfig.AppBackupEntry.findBrowserUrl(): String? {
        if (shortcutType != ShortcutType.BROWSER) return null
        return sequenceOf(activityName, appLabel, displayName)
            .filterNotNull()
            .firstOrNull { value -> value.isWebUrl() }
    }

    private fun BackupConfig.HomeScreenItem.App.findBrowserUrl(): String? {
        if (shortcutType != ShortcutType.BROWSER) return null
        return sequenceOf(activityName, appLabel, displayName)
            .filterNotNull()
            .firstOrNull { value -> value.isWebUrl() }
    }

    /**
     * Unparseable strings give false instead of throwing; a host is required, and the scheme is
     * lowercased so mixed-case schemes still match webSchemes.
     */
    private fun String.isWebUrl(): Boolean {
        return runCatching {
            val uri = URI(this)
            uri.host != null && uri.scheme?.lowercase(Locale.ROOT) in webSchemes
        }.getOrDefault(false)
    }

    // Resolve an installed app from a backup reference:
    // exact component match first, then package/activity, then package default, then app name.
    private fun AppLookup.find(item: AppReference): AppInfo? {
        byIdentity[HomeScreenAppIdentity(
            packageName = item.packageName,
            activityName = item.activityName,
            uid = item.uid
        )]?.let { return it }

        // This step ignores the uid and may return a shortcut entry or an entry of another uid.
        byPackageAndActivity[item.packageName to item.activityName]?.firstOrNull()?.let { return it }

        // The default can be a folder or a shortcut entry when the package has no regular app.
        defaultByPackage[item.packageName]?.let { return it }

        // The last resort matches the normalized appLabel against regular apps only; a missing or
        // blank label ends with null.
        val appName = item.appLabel?.let { normalizeAppName(it) } ?: return null
        return byAppName[appName]
    }

    // Exact component match first, then any shortcut entry with the same package and activity.
    private fun AppLookup.findByClassName(
        packageName: String,
        activityName: String,
        uid: Int
    ): AppInfo? {
        byIdentity[HomeScreenAppIdentity(
            packageName = packageName,
            activityName = activityName,
            uid = uid
        )]?.let { return it }

        // Falls back only to shortcut entries, so a regular app that shares the package and
        // activity is not returned here.
        return byPackageAndActivity[packageName to activityName]
            ?.firstOrNull { it.shortcutType != ShortcutType.NONE }
    }

    /**
     * Built from scratch each time, so the cost grows with the list; callers rebuild only after an
     * entry was appended.
     */
    private fun buildAppLookup(apps: List<AppInfo>): AppLookup {
        // associateBy keeps the last entry on duplicate keys.
        val byId = apps.associateBy { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
        val byIdentity = apps.associateBy { it.toHomeScreenAppIdentity() }
        val byPackageAndActivity = apps.groupBy { it.packageName to it.activityName }
        val byPackage = apps.groupBy { it.packageName }
        // groupBy never produces empty groups, so first() cannot throw here.
        val defaultByPackage = byPackage.mapValues { (_, infos) ->
            infos.firstOrNull {
                it.activityName != "folder" && it.shortcutType == ShortcutType.NONE
            } ?: infos.first()
        }
        // The first regular app per normalized label wins; apps with blank labels are left out.
        val byAppName = apps.asSequence()
            .filter { it.activityName != "folder" && it.shortcutType == ShortcutType.NONE }
            .mapNotNull { app ->
                normalizeAppName(app.label)?.let { name -> name to app }
            }
            .groupBy(
                keySelector = { (name, _) -> name },
                valueTransform = { (_, app) -> app }
            )
            .mapValues { (_, infos) -> infos.first() }
        return AppLookup(
            byId = byId,
            byIdentity = byIdentity,
            byPackageAndActivity = byPackageAndActivity,
            byPackage = byPackage,
            defaultByPackage = defaultByPackage,
            byAppName = byAppName
        )
    }

    private data class AppLookup(
        val byId: Map<Int, AppInfo>,
        val byIdentity: Map<HomeScreenAppIdentity, AppInfo>,
        val byPackageAndActivity: Map<Pair<String, String>, List<AppInfo>>,
        val byPackage: Map<String, List<AppInfo>>,
        val defaultByPackage: Map<String, AppInfo>,
        val byAppName: Map<String, AppInfo>
    )

    // App entries are considered web shortcuts if they are BROWSER type and point to a web url.
    private fun AppInfo.isBrowserApp(): Boolean {
        /**
         * Unlike isConvertedWebShortcut, the url must sit in the activity name itself.
         */
        return shortcutType == ShortcutType.BROWSER && activityName.isWebUrl()
    }

    // Human-friendly label for failure summaries:
    // - `label (package.name)` when a label exists
    // - otherwise `package.name`
    private fun formatAppLabel(app: AppReference): String {
        // The display name is preferred over the app label, and blank values count as absent.
        // Example: a blank displayName, appLabel "Notes" and package p give "Notes (p)".
        val label = app.displayName?.takeIf { it.isNotBlank() }
            ?: app.appLabel?.takeIf { it.isNotBlank() }
        return if (label != null) {
            "$label (${app.packageName})"
        } else {
            app.packageName
        }
    }

    // Normalize display names for case-insensitive fallback matching.
    private fun normalizeAppName(name: String): String? {
        // Example: "  Notes " becomes "notes"; a blank name gives null, so it never matches.
        val trimmed = name.trim()
        return if (trimmed.isEmpty()) null else trimmed.lowercase(Locale.ROOT)
    }

    private fun MutableList<RestoreSummaryDetail>.addWebShortcutsWarning() {
        // Keeps at most one compatibility-mode warning per list, however many entries were
        // converted.
        if (none { it.reason == RestoreSummaryDetailReason.WebShortcutsConvertedInCompatibilityMode }) {
            add(RestoreSummaryDetail(RestoreSummaryDetailReason.WebShortcutsConvertedInCompatibilityMode))
        }
    }

    /**
     * One entry per section, and two for the home screen settings call; cause is set only on
     * Failed items built from a caught exception.
     */
    data class RestoreSummaryItem(
        val section: RestoreSection,
        val status: RestoreStatus,
        val cause: Throwable? = null,
        val details: List<RestoreSummaryDetail> = emptyList()
    )

    /**
     * Structured detail of a restore section; [label] names the affected item when known.
     */
    data class RestoreSummaryDetail(
        val reason: RestoreSummaryDetailReason,
        val label: String? = null
    )

    enum class RestoreSummaryDetailReason {
        MissingApp,
        MissingFolder,
        HomeScreenAppLayoutSaveFailed,
        PinnedAppsSaveFailed,
        CustomFontsNotSupported,
        WebShortcutsConvertedInCompatibilityMode,
        MissingIconPack
    }

    // Section-level result view.
    // Includes aggregate status helpers and per-section details.
    data class RestoreSummary(
        val items: List<RestoreSummaryItem>
    ) {
        /**
         * Partial restores count as failures here and as restored in hasRestored, and readBackup
         * combines the two into PartialSuccess.
         */
        fun hasFailures(): Boolean = items.any { item ->
            item.status == RestoreStatus.Failed || item.status == RestoreStatus.PartiallyRestored
        }

        fun hasRestored(): Boolean = items.any { item ->
            item.status == RestoreStatus.Restored || item.status == RestoreStatus.PartiallyRestored
        }

        /**
         * Counts sections that were absent from the backup or had nothing to restore.
         */
        fun countSkipped(): Int = items.count { it.status == RestoreStatus.Skipped }
    }

    /**
     * readBackup returns exactly one of these per call.
     */
    sealed interface RestoreResult {
        data class Success(val summary: RestoreSummary) : RestoreResult
        /**
         * NoOp keeps its summary private, unlike the other summary results.
         */
        data class NoOp(private val summary: RestoreSummary) : RestoreResult
        data class PartialSuccess(val summary: RestoreSummary) : RestoreResult
        data class FailedWithSummary(val summary: RestoreSummary) : RestoreResult

        /**
         * Used when the backup could not be read or parsed, so no section ran.
         */
        data class Failure(
            val reason: FailureReason,
            val cause: Throwable?
        ) : RestoreResult

        enum class FailureReason {
            ReadFailed,
            InvalidBackup,
            Unknown
        }
    }

    private data class FolderItemsRestoreResult(
        val details: List<RestoreSummaryDetail>,
        val didRestoreAnyItem: Boolean
    )

    private data class HiddenAppItemsRestoreResult(
        val details: List<RestoreSummaryDetail>,
        val didRestoreAnyItem: Boolean
    )

    /**
     * latestApps carries the list changed in place, so the following sections reuse it.
     */
    private data class HomeScreenAppItemsRestoreResult(
        val details: List<RestoreSummaryDetail>,
        val didRestoreAnyItem: Boolean,
        val latestApps: List<AppInfo>?
    )

    private data class PinnedAppItemsRestoreResult(
        val details: List<RestoreSummaryDetail>,
        val didRestoreAnyItem: Boolean,
        val latestApps: List<AppInfo>?
    )

    /**
     * Sections of a backup that are restored independently.
     */
    enum class RestoreSection {
        /**
         * The order of these constants is not the restore order; restoreBackupSections fixes that
         * order.
         */
        Folders,
        NotificationFilterSettings,
        HomeScreenSettings,
        HomeScreenApps,
        PinnedApps,
        HiddenApps,
        AppListSettings,
        WidgetSettings,
        BackgroundThemesSetting,
        GestureSettings,
        PrivacySetting,
        IconSettings
    }

    /**
     * Skipped means absent from the backup or nothing to restore; Failed covers caught exceptions
     * and sections whose items all went missing.
     */
    enum class RestoreStatus {
        Restored,
        PartiallyRestored,
        Skipped,
        Failed
    }
}
