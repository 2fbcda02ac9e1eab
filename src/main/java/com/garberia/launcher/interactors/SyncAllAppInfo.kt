/*
 * Reconciles the app records saved by AppInfoManager with the launcher activities installed across
 * user profiles, using the AppData values built from both sides. Saved non-shortcut entries with
 * no installed match are deleted, subject to an orphan check. Entries present on both sides are
 * handed to UpdateAppInfo, and newly installed activities are converted and inserted. A mutex
 * serialises whole runs, and all work happens on the primaryProvider context.
 */
package com.garberia.launcher.interactors

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import app.render.support.BitmapProcessor
import app.render.support.IconsHelper
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.interactors.extensions.matches
import com.garberia.launcher.interactors.extensions.matchesAppData
import com.garberia.launcher.interactors.extensions.toAppData
import com.garberia.launcher.interactors.extensions.toAppInfo
import com.garberia.launcher.interactors.models.AppData
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

/**
 * As a singleton, every injection point shares one instance and therefore one mutex.
 */
@Singleton
class SyncAllAppInfo @Inject constructor(
    @ApplicationContext private val context: Context,
    private val packageManager: PackageManager,
    private val launcherApps: LauncherApps,
    private val appInfoManager: AppInfoManager,
    private val appsInstalledHelper: AppsInstalledHelper,
    private val notificationsPicturesHelper: IconsHelper,
    private val updateAppInfo: UpdateAppInfo,
    private val bitmapper: BitmapProcessor,
    private val dispatchers: CoroutineContextProvider,
) {

    /**
     * Overlapping invoke() calls are not dropped: a second caller suspends until the running sync
     * finishes, then runs its own.
     */
    private val mutex = Mutex()

    // Only one sync runs at a time
    suspend operator fun invoke() {
        // The unlock sits in finally so an exception thrown by resync() does not leave the mutex
        // locked and block every later sync.
        mutex.lock()
        try {
            resync()
        } finally {
            mutex.unlock()
        }
    }

    /**
     * This matches on package name only, so any installed activity of the same package counts.
     */
    private fun hasAnyInstalledActivities(
        appInfo: AppInfo,
        installedAppData: Collection<AppData>,
    ) = installedAppData.any { appInfo.packageName == it.packageName }

    private suspend fun resync() {
        withContext(dispatchers.primaryProvider) {
            val savedApps = appInfoManager.readAll().orEmpty()
            val installedActivities = appsInstalledHelper.allUserProfileApps

            // An empty installed list stops the run as an error because otherwise every saved
            // entry would fall into the deleted set and be removed.
            when {
                savedApps.isEmpty() -> {
                    Timber.i("No app information has been persisted")
                    return@withContext
                }

                installedActivities.isEmpty() -> {
                    Timber.e("Did not receive installed apps")
                    return@withContext
                }
            }

            // Converting both sides to AppData sets lets plain set difference and intersection do
            // the matching; the full records are then found again through matches/matchesAppData.
            val savedAppData = savedApps.map(AppInfo::toAppData).toSet()
            val installedAppData = installedActivities.map(LauncherActivityInfo::toAppData).toSet()

            // A set of existing appData that no longer exist
            // Does not include web shortcuts
            val unstableDeletedApps = (savedAppData - installedAppData)
                .mapNotNull { appData -> savedApps.firstOrNull { it.matches(appData) } }
                .filter { it.shortcutType == ShortcutType.NONE }

            // Deleted apps that are not orphaned, or orphaned ones without any installed activity left
            val deletedApps = unstableDeletedApps
                .filter { appInfo ->
                    !appsInstalledHelper.isOrphaned(appInfo) || !hasAnyInstalledActivities(
                        appInfo, installedAppData
                    )
                }

            // An entry survives deletion only when it is orphaned and its package still has an
            // installed activity. For example, saved activity A of package p is gone while p's
            // activity B is installed: an orphaned A is kept and a non-orphaned A is deleted.
            deletedApps.forEach { appInfo ->
                appInfoManager.deleteByPackageAndActivity(
                    context,
                    appInfo.packageName,
                    appInfo.activityName,
                    appInfo.uid,
                    isOrphaned = false,
                )
            }
            // This counts delete requests issued, not rows confirmed removed.
            val deleted = deletedApps.size

            // A set of existing appData that's the same in the database and on the system
            // Could also include orphaned apps
            val stableApps = installedAppData.intersect(savedAppData)
                .mapNotNull { appData ->

                    val appInfo = savedApps.firstOrNull { it.matches(appData) }
                    // A pair is kept only when both lookups succeed; otherwise mapNotNull drops
                    // it.
                    val installedInfo = installedActivities.firstOrNull { it.matchesAppData(appData) }

                    if (appInfo != null && installedInfo != null) {
                        appInfo to installedInfo
                    } else {
                        null
                    }
                }

            // Every stable pair is passed to UpdateAppInfo, and only calls returning true are
            // counted.
            val updated = stableApps.map { updateAppInfo.invoke(it.first, it.second) }.filter { it }.size

            // These are activities installed on the system that have no saved AppData.
            val addedApps = (installedAppData - savedAppData)
                .mapNotNull { appData -> installedActivities.firstOrNull { it.matchesAppData(appData) } }
                .mapNotNull {
                    // A conversion failure is logged and that activity is skipped, so one bad app
                    // does not abort the run.
                    runCatching {
                        it.toAppInfo(
                            launcherApps,
                            packageManager,
                            notificationsPicturesHelper::saveBitmap,
                            bitmapper,
                        )
                    }.getOrNullAndLog()
                }

            if (addedApps.isNotEmpty()) {
                // Entries without a custom label are logged under their system label.
                Timber.d("INSERTING: result=${addedApps.joinToString { it.customLabel ?: it.label }}")
                appInfoManager.insertAll(addedApps)
            }

            Timber.i("Sync complete: deleted=$deleted, updated=$updated, added=${addedApps.size}")
        }
    }
}
