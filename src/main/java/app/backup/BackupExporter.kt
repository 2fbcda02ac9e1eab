/*
 * Builds a backup of the launcher settings pages the caller picked and writes it to a document
 * URI, returning a success or a typed failure instead of throwing. createBackup loads app records
 * only when a chosen page needs them, derives home-screen, hidden and pinned lists from them, then
 * runs one writer per chosen page against a shared BackupConfig builder before passing the built
 * result to BackupRepository. The private extension functions and mapper objects decide which apps
 * may be carried over; browser shortcuts need a parseable web URL.
 */
package app.backup

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import com.garberia.launcher.AppInfoManager
import app.backup.BackupExporter.BackupResult.FailureReason
import app.backup2.BackupConfig
import app.backup2.BackupRepository
import app.backup2.toFolderSummary
import app.backup2.toShortcutEntry
import app.backup2.webSchemes
import app.customitems.IconSettingsReader
import app.logging.Logger
import app.prefs.AppPreferences
import app.settings.Folder
import app.settings.SettingsPage
import app.storage.readItems
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import java.io.IOException
import java.net.URI
import java.util.Locale
import java.util.concurrent.CancellationException

class BackupExporter(
    private val backupRepository: BackupRepository,
    private val prefs: AppPreferences,
    private val sharedPreferences: SharedPreferences,
    private val appInfoManager: AppInfoManager,
    private val getIconSettings: IconSettingsReader,
    private val packageManager: PackageManager,
) {
    /**
     * Callers branch on this sealed result; cause stays null for failures found before any
     * exception, such as an empty option list.
     */
    sealed interface BackupResult {
        enum class FailureReason {
            NoOptionsSelected,
            WriteFailed,
            Unknown,
        }

        data object Success : BackupResult
        data class Failure(val reason: FailureReason, val cause: Throwable? = null) : BackupResult
    }

    /**
     * Cancellation is rethrown rather than turned into a result, so callers must run this inside a
     * coroutine that may be cancelled.
     */
    suspend fun createBackup(options: List<SettingsPage>, uri: Uri): BackupResult {
        if (options.isEmpty()) return FailureReason.NoOptionsSelected.asFailure()
        return try {
            val builder = BackupConfig.BackupDataBuilder(uri.toString())
            // Folders alone is not in this set; folder enrichment loads app records separately
            // through loadFolders.
            val requiresAppInfo =
                options.any { page ->
                    page == SettingsPage.HomeScreenSettings ||
                        page == SettingsPage.PinnedApps ||
                        page == SettingsPage.HiddenApps ||
                        page == SettingsPage.NotificationFilterSettings
                }
            val appInfos =
                if (!requiresAppInfo) {
                    emptyList()
                } else {
                    // A null read aborts the whole backup as Unknown, unlike loadFolders, which
                    // falls back to an empty list.
                    appInfoManager.readAll()
                        ?: return IllegalStateException("Unable to read AppInfo for backup").asUnknownFailure("Failed to read AppInfo for backup")
                }

            // Reuse the already loaded AppInfo when possible; otherwise load it only for folders.
            val allFolders =
                when {
                    // When either of these pages is chosen, appInfos is already loaded, so no
                    // second read is made.
                    options.contains(SettingsPage.HomeScreenSettings) ||
                        options.contains(SettingsPage.NotificationFilterSettings) -> appInfos
                    options.contains(SettingsPage.Folders) -> loadFolders()
                    else -> emptyList()
                }

            val homeScreenItems: List<BackupConfig.HomeScreenItem>? =
                if (options.contains(SettingsPage.HomeScreenSettings)) {
                    // Each item carries its homeScreenOrder so apps and folders can be merged into
                    // one sequence.
                    val rawHomeOrdered = mutableListOf<Pair<Int, BackupConfig.HomeScreenItem>>()
                    rawHomeOrdered += allFolders.filter { it.isTransferableHomeScreenApp() }.map(AppToBackupEntryMapper::toBackupEntry)
                    if (options.contains(SettingsPage.Folders)) {
                        // Folders without a homeScreenOrder are left out of the home-screen list.
                        rawHomeOrdered += prefs.readItems().mapNotNull { folder ->
                            folder.homeScreenOrder?.let { it to buildFolderBackup(folder) }
                        }
                    }
                    // sortedBy is stable, so on equal orders apps come before folders; orders 2,
                    // 0, 1 give the items at 0, 1, 2.
                    rawHomeOrdered.sortedBy { it.first }.map { it.second }
                } else {
                    null
                }

            val hiddenItems =
                if (options.contains(SettingsPage.HiddenApps)) {
                    // Only plain hidden apps pass here; hidden browser shortcuts are dropped even
                    // when their URL is supported.
                    appInfos
                        .filter(SelectableAppFilter::isSelectableApp)
                        .map(ToBackupAppMapper::toBackupAppItem)
                } else {
                    null
                }

            val pinnedItems =
                if (options.contains(SettingsPage.PinnedApps)) {
                    // Keys must match the way pinnedAppIds were stored, since lookups use the same
                    // computeKey of package, activity and uid.
                    val appInfoMap = appInfos.associateBy { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
                    // Output keeps the pinned order; ids that are not Numbers or have no matching
                    // app are skipped silently.
                    prefs.pinnedAppIds.asSequence()
                        .mapNotNull { appInfoMap[(it as? Number)?.toInt()] }
                        .filter { it.isTransferablePinnedApp() }
                        .map(AppToPinnedEntryMapper::toPinnedEntry)
                        .toList()
                } else {
                    null
                }

            // Each writer only fills its part of the shared builder; pages without an entry here
            // add nothing to the backup.
            val writers = mapOf<SettingsPage, (BackupConfig.BackupDataBuilder) -> Unit>(
                SettingsPage.Folders to { it.setBackupFolders(prefs.readItems(), allFolders) },
                SettingsPage.NotificationFilterSettings to { it.setNotificationFilterSettings(prefs, allFolders) },
                SettingsPage.HomeScreenSettings to {
                    it.setHomeScreenSettings(prefs)
                    it.setHomeScreenApps(homeScreenItems ?: emptyList())
                },
                SettingsPage.PinnedApps to { it.setPinnedApps(pinnedItems ?: emptyList()) },
                SettingsPage.HiddenApps to { it.setHiddenApps(hiddenItems ?: emptyList()) },
                SettingsPage.AppListSettings to { it.setApplistSettings(prefs) },
                SettingsPage.WidgetSettings to { it.setHomeScreenWidgetSettings(prefs, sharedPreferences) },
                SettingsPage.GestureSettings to { it.setGesturesBackupData(prefs) },
                SettingsPage.PrivacySetting to { it.setPrivacySettings(prefs) },
                SettingsPage.BackgroundThemesSetting to { builder ->
                    prefs.readFontSettings()?.let(builder::setBackgroundThemesSettings)
                },
                SettingsPage.IconSettings to { builder ->
                    val iconSettings = getIconSettings.iconSettings
                    // When no icon pack is set, both the package and its label are stored as null.
                    val iconPackPackage = iconSettings.packName
                    builder.setIconSettings(
                        BackupConfig.IconSettingsBackup(
                            isEnabled = iconSettings.iconsEnabled,
                            iconStyleSize = iconSettings.style.ordinal,
                            forceAppIcons = iconSettings.forceAppIcons,
                            recursiveSearch = iconSettings.recursiveSearch,
                            iconPackPackage = iconPackPackage,
                            iconPackLabel = iconPackPackage?.let(::readAppLabel),
                        ),
                    )
                },
            )
            // Writers run in the order of options, and a page listed twice runs its writer twice.
            options.mapNotNull(writers::get).forEach { writes -> writes(builder) }

            // Nothing reaches the URI until every writer has finished, so a failing writer leaves
            // the target untouched.
            backupRepository.write(builder.build(), uri)
            BackupResult.Success
        } catch (e: IOException) {
            // I/O errors are reported as WriteFailed without logging, unlike the Unknown path.
            FailureReason.WriteFailed.asFailure(e)
        } catch (e: CancellationException) {
            // CancellationException extends IllegalStateException, so without this catch the
            // Exception handler below would swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            e.asUnknownFailure("Failed to create backup")
        }
    }

    /**
     * Any read failure other than cancellation is logged and yields an empty list, so folder data
     * is written without app details instead of failing the backup.
     */
    private suspend fun loadFolders(): List<AppInfo> =
        try {
            appInfoManager.readAll() ?: emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.warn(e, "Unable to read AppInfo while enriching folder backup")
            emptyList()
        }

    /**
     * Only the folder name is carried into the home-screen entry.
     */
    private fun buildFolderBackup(folder: Folder): BackupConfig.HomeScreenItem.Folder {
        return BackupConfig.HomeScreenItem.Folder(
            name = folder.name,
        )
    }

    private fun FailureReason.asFailure(cause: Throwable? = null): BackupResult.Failure = BackupResult.Failure(this, cause)

    /**
     * Logs the error before wrapping it, so every Unknown failure leaves a log entry.
     */
    private fun Throwable.asUnknownFailure(message: String): BackupResult.Failure {
        Logger.error(this, message)
        return FailureReason.Unknown.asFailure(this)
    }

    private fun AppInfo.isBrowserLinkable(): Boolean = shortcutType == ShortcutType.BROWSER && findBrowserUrl() != null

    /** Only plain apps and browser shortcuts with a supported URL are transferable. */
    private fun AppInfo.isTransferableApp(): Boolean = shortcutType == ShortcutType.NONE || isBrowserLinkable()

    /**
     * A negative homeScreenOrder keeps an app out, since it would have no valid place in the
     * sorted list.
     */
    private fun AppInfo.isTransferableHomeScreenApp(): Boolean =
        homeScreen && activityName != "folder" && isTransferableApp() && homeScreenOrder >= 0

    private fun AppInfo.isTransferablePinnedApp(): Boolean = activityName != "folder" && isTransferableApp()

    /**
     * Any lookup failure, such as an uninstalled package, and any blank label both give null.
     */
    private fun readAppLabel(packageName: String): String? =
        runCatching { packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString() }
            .getOrNull()
            ?.takeIf(String::isNotBlank)

    private fun AppInfo.findBrowserUrl(): String? {
        if (shortcutType != ShortcutType.BROWSER) return null
        // Candidates are tried in this order and the first supported one wins; with no customLabel
        // the label is simply checked twice.
        return listOf(activityName, label, customLabel ?: label).firstNotNullOfOrNull { candidate ->
            candidate.takeIf { it.isSupportedUrl() }
        }
    }

    /**
     * Parse errors are caught and count as unsupported, so malformed text never throws from here.
     */
    private fun String.isSupportedUrl(): Boolean =
        runCatching {
            val uri = URI(this)
            // A URI with no host, such as a bare word or a mailto address, is rejected before its
            // scheme is checked.
            uri.host != null && uri.scheme?.lowercase(Locale.ROOT) in webSchemes
        }.getOrDefault(false)

    /**
     * Pairs each app with its order so the home-screen list can be sorted after folders are added.
     */
    private object AppToBackupEntryMapper {
        fun toBackupEntry(appInfo: AppInfo): Pair<Int, BackupConfig.HomeScreenItem> =
            appInfo.homeScreenOrder to appInfo.toShortcutEntry()
    }

    private object AppToPinnedEntryMapper {
        fun toPinnedEntry(appInfo: AppInfo) = appInfo.toShortcutEntry()
    }

    private object SelectableAppFilter {
        fun isSelectableApp(appInfo: AppInfo): Boolean =
            appInfo.hidden &&
                appInfo.activityName != "folder" &&
                appInfo.shortcutType == ShortcutType.NONE
    }

    /**
     * Hidden apps are stored as folder summaries rather than shortcut entries.
     */
    private object ToBackupAppMapper {
        fun toBackupAppItem(appInfo: AppInfo) =
            appInfo.toFolderSummary()
    }
}
