/*
 * Reconciles the app entries saved by AppInfoManager with the activities the launcher reloads, and
 * only one sync can run at a time. syncAppsWithLock takes the mutex and calls syncApps. syncApps
 * builds sets of AppKey from both sides, then deletes stale entries, updates matching ones and
 * inserts new ones. When a package's old activity is gone and a new one appears in the same
 * package, migrateOrphanApp copies the user's customizations onto the new entry. It also rewrites
 * stored id references in folders, the recent and pinned lists, the widget targets and the gesture
 * targets, then deletes the old entry before the batch insert.
 */
package app.backup

import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import app.appinfo2.AppInfoManager
import app.appkey.AppKey
import app.imagekey.BitmapProcessor
import app.imagekey.IconsHelper
import app.intents.ProviderHolder
import app.launchactions.LaunchAppActionRepository
import app.launcher.AppLauncher
import app.launcher.util.matches
import app.launcher.util.toAppInfo
import app.launcher.util.toAppKey
import app.logging.Logger
import app.prefs.AppPreferences
import app.results.valueOrNull
import app.settings.Folder
import app.shortcuts.ShortcutType
import app.storage.readItems
import app.storage.writeItems
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AppSyncManager(
    private val context: Context,
    private val packageManager: PackageManager,
    private val launcherApps: LauncherApps,
    private val appInfoManager: AppInfoManager,
    private val appsInstalledHelper: AppLauncher,
    private val notificationsPicturesHelper: IconsHelper,
    private val updateAppInfo: UpdateAppInfo,
    private val bitmapper: BitmapProcessor,
    private val dispatchers: ProviderHolder,
    private val prefs: AppPreferences,
    private val launchAppActionRepository: LaunchAppActionRepository,
){
    /**
     * Held by syncAppsWithLock around the whole of syncApps, so overlapping sync requests run one
     * after another; migrateOrphanApp does not take it when called directly.
     */
    private val syncMutex = Mutex()

    /**
     * Compares package names only, so a persisted com.x/.Old counts as matched by an added
     * com.x/.New whatever the activity name or uid.
     */
    private fun containsMatchingApp(
        existingApp: AppInfo,
        appsList: Collection<AppKey>,
    ): Boolean {
        return appsList.any { it.packageName == existingApp.packageName }
    }

    /**
     * Replaces every occurrence of oldId in every folder, keeps positions, and writes the whole
     * folder list back even when nothing matched.
     */
    private fun replaceIdInPageLayouts(items: List<Folder>, oldId: Int, newId: Int) {
        val updated = items.map { folder ->
            folder.copy(
                appInfoIds = folder.appInfoIds.map { if (it == oldId) newId else it }
            )
        }
        writeItems(prefs, updated)
    }

    /**
     * Each of the five gesture slots is checked on its own; slots that hold a different id are
     * left untouched.
     */
    private fun replaceGestureTargetId(oldId: Int, newId: Int) {
        if (launchAppActionRepository.getTargetId("DoubleTap") == oldId) {
            launchAppActionRepository.setTargetId("DoubleTap", newId)
        }
        if (launchAppActionRepository.getTargetId("TripleTap") == oldId) {
            launchAppActionRepository.setTargetId("TripleTap", newId)
        }
        if (launchAppActionRepository.getTargetId("LongPress") == oldId) {
            launchAppActionRepository.setTargetId("LongPress", newId)
        }
        if (launchAppActionRepository.getTargetId("SwipeDown") == oldId) {
            launchAppActionRepository.setTargetId("SwipeDown", newId)
        }
        if (launchAppActionRepository.getTargetId("SwipeUp") == oldId) {
            launchAppActionRepository.setTargetId("SwipeUp", newId)
        }
    }

    /**
     * Order is kept and the list is written back to pinnedAppIds whether or not oldId was present.
     */
    private fun replaceIdInDockList(list: List<Int>, oldId: Int, newId: Int) {
        val updated = list.map { if (it == oldId) newId else it }
        prefs.pinnedAppIds = updated
    }

    /**
     * Same replacement as the dock list, but the result is stored in recentAppIds.
     */
    private fun replaceIdInHotseatList(list: List<Int>, oldId: Int, newId: Int) {
        val updated = list.map { if (it == oldId) newId else it }
        prefs.recentAppIds = updated
    }

    /**
     * Repoints each of the five widget target slots that currently hold oldId; the other slots
     * keep their values.
     */
    private fun replaceWidgetTargetId(oldId: Int, newId: Int) {
        if (launchAppActionRepository.getTargetId("time_widget_target_app_id") == oldId) {
            launchAppActionRepository.setTargetId("time_widget_target_app_id", newId)
        }
        if (launchAppActionRepository.getTargetId("date_widget_target_app_id") == oldId) {
            launchAppActionRepository.setTargetId("date_widget_target_app_id", newId)
        }
        if (launchAppActionRepository.getTargetId("battery_widget_target_app_id") == oldId) {
            launchAppActionRepository.setTargetId("battery_widget_target_app_id", newId)
        }
        if (launchAppActionRepository.getTargetId("screen_unlocks_widget_target_app_id") == oldId) {
            launchAppActionRepository.setTargetId("screen_unlocks_widget_target_app_id", newId)
        }
        if (launchAppActionRepository.getTargetId("weather_widget_target_app_id") == oldId) {
            launchAppActionRepository.setTargetId("weather_widget_target_app_id", newId)
        }
    }

    // Reconciles the persisted app entries with the activities the launcher currently reports:
    // removes stale entries, refreshes existing ones and inserts newly found apps.
    private suspend fun syncApps() {
        withContext(dispatchers.getPrimaryProvider()) {
            // A null result is treated as empty, which ends the sync at the next check without
            // changing anything.
            val existing = (appInfoManager.getPersistedApps() ?: emptyList())
            val installedApps = appsInstalledHelper.reloadInstalledApps()

            if (existing.isEmpty()) {
                Logger.info("No app information has been persisted")
                return@withContext
            }

            // Returning before any deletion means an empty reload never removes the stored
            // entries.
            if (installedApps.isEmpty()) {
                Logger.warning("Did not receive installed apps")
                return@withContext
            }

            val persistedAppKeys = existing.map { it.toAppKey() }.toSet()
            val launcherAppKeys = installedApps.map { it.toAppKey() }.toSet()
            // Set arithmetic on keys: if persisted is {A,B} and the launcher has {B,C}, then C is
            // added, A becomes an orphan and B is updated.
            val addedAppKeys = launcherAppKeys - persistedAppKeys

            // Each orphan key maps back to the first persisted entry that matches it; keys with no
            // matching entry are dropped.
            val orphanApps = (persistedAppKeys - launcherAppKeys)
                .mapNotNull { key -> existing.firstOrNull { it.matches(key) } }
            // Only entries whose shortcutType is NONE can be migrated or deleted; shortcut entries
            // with no launcher activity stay as they are.
            val orphanApps2 = orphanApps
                .filter { it.shortcutType == ShortcutType.NONE }
            // Orphans whose package is still installed and has a newly reported activity get
            // migrated instead of dropped
            val orphanApps3 = orphanApps2.filter {
                appsInstalledHelper.isAppInstalled(it) &&
                    containsMatchingApp(existingApp = it, appsList = addedAppKeys)
            }
            // Keyed by package name, so if two orphans share a package the later one replaces the
            // earlier in the map and only it gets migrated.
            val orphanMap = orphanApps3.associateBy { it.packageName }.toMutableMap()

            // The NONE orphans that will not be migrated; this is the complement of orphanApps3.
            // deletedApps holds their count. The last argument is false here, while migration
            // passes appWidgetRemove = true.
            val deletedApps = orphanApps.filter { app ->
                app.shortcutType == ShortcutType.NONE &&
                    !(appsInstalledHelper.isAppInstalled(app) &&
                        containsMatchingApp(
                            existingApp = app,
                            appsList = addedAppKeys
                        ))
            }.onEach {
                appInfoManager.deleteApp(context, it.packageName, it.activityName, it.uid, false)
            }.size

            // Counts only the pairs for which update returned true.
            val updatedApps = (launcherAppKeys.intersect(persistedAppKeys))
                .mapNotNull { key ->
                    val entry = existing.firstOrNull { it.matches(key) }
                    val newEntry = installedApps.firstOrNull { it.matches(key) }
                    if (entry != null && newEntry != null) entry to newEntry else null
                }
                .map {
                    val entry = it.first
                    val newEntry = it.second
                    // An entry still reported by the launcher keeps its own customizations;
                    // orphans are migrated only into newly added entries.
                    updateAppInfo.update(entry, newEntry)
                }.count { it }

            val addedApps = (launcherAppKeys - persistedAppKeys)
                .mapNotNull { item -> installedApps.firstOrNull { it.matches(item) } }
                .mapNotNull {
                    // Failures are wrapped per app: if conversion or migration throws, valueOrNull
                    // yields null and mapNotNull drops just that app from the insert.
                    kotlin.runCatching {
                        val appInfo = it.toAppInfo(
                            launcherApps,
                            packageManager,
                            notificationsPicturesHelper::createFile,
                            bitmapper
                        )

                        // Removing the entry means each orphan is migrated into at most one new
                        // entry; a second new activity in the same package is inserted without
                        // migration.
                        val orphanApp = orphanMap.remove(appInfo.packageName)
                        if (orphanApp != null) {
                            migrateOrphanApp(appInfo, orphanApp)
                        } else {
                            appInfo
                        }
                    }.valueOrNull()
                }
                .also {
                    // Skips the insert call and the log line when nothing survived the conversion.
                    if (it.isEmpty()) return@also
                    Logger.debug("INSERTING: result=" + it.joinToString(transform = { n -> n.customLabel ?: n.label }))
                    appInfoManager.insertApps(it)
                }

            // The added figure counts inserted entries, and migrated ones are included.
            Logger.info("Sync complete: deleted=$deletedApps, updated=$updatedApps, added=${addedApps.size}")
        }
    }

    suspend fun syncAppsWithLock() {
        syncMutex.withLock {
            syncApps()
        }
    }

    // Carries the user's customizations from an orphaned entry over to its replacement,
    // repoints every stored reference to the new id and removes the orphaned entry.
    suspend fun migrateOrphanApp(
        updatedApp: AppInfo,
        orphanApp: AppInfo,
    ): AppInfo {
        // copy keeps the package, activity, uid and every other field not listed from the newly
        // built entry.
        val migratedApp = updatedApp.copy(
            customLabel = orphanApp.customLabel,
            useActivityName = orphanApp.useActivityName,
            filter = orphanApp.filter,
            homeScreen = orphanApp.homeScreen,
            homeScreenOrder = orphanApp.homeScreenOrder,
            lastLaunched = orphanApp.lastLaunched,
            launchCount = orphanApp.launchCount,
            installDate = orphanApp.installDate,
            customIcon = orphanApp.customIcon,
            customIconBack = orphanApp.customIconBack,
            customIconFront = orphanApp.customIconFront,
            customIconMask = orphanApp.customIconMask,
            hidden = orphanApp.hidden,
            pinned = orphanApp.pinned
        )

        // Ids are derived from package, activity and uid, so oldId and newId differ whenever the
        // activity name or uid changed.
        val oldId = AppInfo.computeId(orphanApp.packageName, orphanApp.activityName, orphanApp.uid)
        val newId = AppInfo.computeId(migratedApp.packageName, migratedApp.activityName, migratedApp.uid)
        // All stored references are rewritten before the old entry is deleted, so none of them is
        // left pointing at a removed id.
        val pageLayouts = readItems(prefs)
        replaceIdInPageLayouts(pageLayouts, oldId, newId)
        replaceIdInHotseatList(prefs.recentAppIds, oldId, newId)
        replaceIdInDockList(prefs.pinnedAppIds, oldId, newId)
        replaceWidgetTargetId(oldId, newId)
        replaceGestureTargetId(oldId, newId)

        // Unlike the plain deletion in syncApps, this passes appWidgetRemove = true; the result is
        // only logged.
        val deleted = appInfoManager.deleteApp(
            context = context,
            packageName = orphanApp.packageName,
            activityName = orphanApp.activityName,
            uid = orphanApp.uid,
            appWidgetRemove = true
        )
        Logger.info("Orphan app migrated: deleted=$deleted")
        return migratedApp
    }
}
