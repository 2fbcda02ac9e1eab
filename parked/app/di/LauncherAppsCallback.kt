/*
 * Keeps the stored app-info records and the installed-app list in step with package and
 * user-profile events. LauncherApps package callbacks each launch a coroutine on the
 * primaryProvider context. Profile events are collected from init, with one flow for the object's
 * lifetime. Every handler wraps its work in a try/catch and routes any Exception to
 * logCallbackError, which writes one log line and one analytics event built from the same property
 * map. The onPackages* availability and suspension callbacks only log.
 */
package app.di

import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.UserHandle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.appinfo2.AppInfoManager
import app.backup.AppSyncManager
import app.graphics.BitmapProcessor
import app.graphics.IconsHelper
import app.intents.ProviderHolder
import app.launcher.AppLauncher
import app.launcher.util.LauncherInfos
import app.logging.Logger
import app.managedprofile.ManagedProfileMonitor
import app.util.hasProfileOwnerAdmin
import app.util.isPersonalProfile
import app.util.userId
import app.util.valueOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LauncherAppsCallback(
    context: Context,
    private val userCache: ManagedProfileMonitor,
    private val launcherApps: LauncherApps,
    private val packageManager: PackageManager,
    private val dispatchers: ProviderHolder,
    private val appInfoManager: AppInfoManager,
    private val appsInstalledHelper: AppLauncher,
    private val notificationsPicturesHelper: IconsHelper,
    private val syncAllAppInfo: AppSyncManager,
    private val packageRemovedIconPackObserver: PackageRemovedIconPackObserver,
    private val analyticsLogger: AnalyticsLogger,
    private val bitmapper: BitmapProcessor,
) : LauncherApps.Callback() {

    /**
     * Default is only the base context: package handlers override it with primaryProvider.
     * SupervisorJob keeps one failed child from cancelling its siblings or the profile-event
     * collector.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Computed once at construction and attached to every error report.
     */
    private val isInstalledOnWorkProfile = hasProfileOwnerAdmin(context)

    /**
     * Renders each entry as key=value. For example, action to package_added and uid to 10 becomes
     * "action=package_added, uid=10". A limit of -1 means nothing is truncated.
     */
    private fun Map<*, *>.joinEntries(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "..."
    ) = map { (k, v) -> "$k=$v" }.joinToString(separator, prefix, postfix, limit, truncated)

    /**
     * The same map feeds both the log message and the analytics event, so the two always carry
     * identical properties. The packageName key appears only when a non-null name is passed.
     */
    private fun logCallbackError(e: Exception, action: String, user: UserHandle, packageName: String? = null) {
        // buildMap keeps insertion order, so the log line always starts with the action.
        val properties = buildMap {
            put("action", action)
            put("userIsPersonalProfile", user.isPersonalProfile)
            put("isInstalledOnWorkProfile", isInstalledOnWorkProfile)
            put("numberOfProfiles", userCache.activeProfiles.size)
            packageName?.let { put("packageName", it) }
        }
        Logger.error(
            e, "Launcher apps callback failed: ${properties.joinEntries()}"
        )
        analyticsLogger.logEvent(
            AnalyticsEvent.LAUNCHER_APPS_CALLBACK_ERROR,
            properties
        )
    }

    init {
        // Collection starts as soon as the object is built and runs on the scope's Default
        // dispatcher. Events other than ADDED and REMOVED are ignored. Handlers run one at a time
        // inside the collector, so a slow handler delays the next profile event.
        userCache.getProfileEvents().onEach { profileEvent ->
            when (profileEvent.type) {
                ManagedProfileMonitor.ProfileEventType.ADDED -> onProfileAdded(profileEvent.user)
                ManagedProfileMonitor.ProfileEventType.REMOVED -> onProfileRemoved(profileEvent.user)
                else -> {
                }
            }
        }.launchIn(scope)
    }

    private suspend fun onProfileAdded(user: UserHandle) {
        Logger.debug("onProfileAdded: user=$user")
        try {
            // The sync runs before the read, so the count reflects the new profile. For example,
            // if 4 of 30 returned apps belong to the user, app_info_count is 4.
            withContext(dispatchers.primaryProvider) {
                syncAllAppInfo.syncAppsWithLock()
                val appsInfs = appsInstalledHelper.getInstalledApps()
                val userInfItems = appsInfs.count { it.user == user }
                analyticsLogger.logEvent(
                    AnalyticsEvent.USER_PROFILE_INSTALLED,
                    mapOf(
                        "uid" to user.userId(),
                        "app_info_count" to userInfItems
                    )
                )
            }
        } catch (e: Exception) {
            logCallbackError(e, "profile_added", user)
        }
    }

    /**
     * Unlike the package handlers, this runs on the collector's context rather than
     * primaryProvider.
     */
    private suspend fun onProfileRemoved(user: UserHandle) {
        Logger.debug("onProfileRemoved: user=$user")
        try {
            // Stored records for the removed user are deleted before the sync and reload, so
            // neither step works from records of a profile that is gone.
            val deleted = appInfoManager.deleteAppInfosForUser(user.userId())
            Logger.debug("User $user removed - deleted $deleted appInfo")
            analyticsLogger.logEvent(
                AnalyticsEvent.USER_PROFILE_UNINSTALLED,
                mapOf("uid" to user.userId())
            )
            syncAllAppInfo.syncAppsWithLock()
            // The reloaded list is not used here; the call is made only to refresh the helper's
            // state.
            refreshInstalledApps()
        } catch (e: Exception) {
            logCallbackError(e, "profile_removed", user)
        }
    }

    private fun refreshInstalledApps() {
        appsInstalledHelper.reloadInstalledApps()
    }

    override fun onPackageAdded(packageName: String, user: UserHandle) {
        Logger.debug("onPackageAdded: packageName=$packageName, user=$user")
        scope.launch(dispatchers.primaryProvider) {
            try {
                // Reloads the full list, then keeps only entries whose component package and user
                // both match the event.
                val newApps = appsInstalledHelper.reloadInstalledApps()
                    .asSequence()
                    .filter { it.componentName.packageName == packageName && it.user == user }
                    .mapNotNull {
                        // runCatching captures a throwing conversion so that it does not abort the
                        // whole batch. mapNotNull drops any entry that ends up null.
                        kotlin.runCatching {
                            LauncherInfos.toAppInfo(
                                it,
                                launcherApps,
                                packageManager,
                                notificationsPicturesHelper::createFile,
                                bitmapper
                            )
                        }.valueOrNull()
                    }
                    .toList()
                // customLabel is preferred over label when set. Each entry is logged as name,
                // component and uid.
                Logger.info("INSERTING: result=${newApps.joinToString {
                    val name = it.customLabel ?: it.label
                    val cn = ComponentName(it.packageName, it.activityName)
                    "$name, $cn, ${it.uid}"
                }}")

                // If the package has no matching entries for this user, the list is empty.
                appInfoManager.insertAppInfos(newApps)
            } catch (ex: Exception) {
                logCallbackError(ex, "package_added", user)
            }
        }
    }

    override fun onPackageChanged(packageName: String, user: UserHandle) {
        Logger.debug("onPackageChanged: packageName=$packageName, user=$user")
        scope.launch(dispatchers.primaryProvider) {
            try {
                // A change is handled with a full sync rather than per-package work, so
                // packageName appears only in the debug log.
                syncAllAppInfo.syncAppsWithLock()
            } catch (ex: Exception) {
                logCallbackError(ex, "package_changed", user)
            }
        }
    }

    override fun onPackageRemoved(packageName: String, user: UserHandle) {
        Logger.debug("onPackageRemoved: packageName=$packageName, user=$user")
        scope.launch(dispatchers.primaryProvider) {
            try {
                // The record is removed by package name and user id first, then the icon-pack
                // observer is told, then the installed list is reloaded.
                appInfoManager.deleteAppInfo(packageName, user.userId())
                packageRemovedIconPackObserver.handlePackageRemoved(packageName)
                refreshInstalledApps()
            } catch (ex: Exception) {
                logCallbackError(ex, "package_removed", user)
            }
        }
    }

    /**
     * Availability changes are only logged; no stored records change here.
     */
    override fun onPackagesAvailable(packageNames: Array<out String>, user: UserHandle, replacing: Boolean) {
        Logger.debug(
            "onPackagesAvailable: packageNames=${packageNames.joinToString()}, user=$user, replacing=$replacing"
        )
    }

    /**
     * Suspension, like unsuspension below, touches no stored state.
     */
    override fun onPackagesSuspended(packageNames: Array<out String>, user: UserHandle) {
        Logger.debug("onPackagesSuspended: packageNames=${packageNames.joinToString()}, user=$user")
    }

    override fun onPackagesUnavailable(packageNames: Array<out String>, user: UserHandle, replacing: Boolean) {
        Logger.debug(
            "onPackagesUnavailable: packageNames=${packageNames.joinToString()}, user=$user, replacing=$replacing"
        )
    }

    override fun onPackagesUnsuspended(packageNames: Array<out String>, user: UserHandle) {
        Logger.debug("onPackagesUnsuspended: packageNames=${packageNames.joinToString()}, user=$user")
    }
}
