/*
 * Keeps the stored app-info records in step with package and user-profile changes. LauncherApps
 * package callbacks each log the event and start a coroutine on a shared scope. Profile add and
 * remove events come from a flow that the init block collects on the same scope. Added packages
 * are converted and inserted directly, removed packages and profiles are deleted by uid, and
 * changes or new profiles trigger a full sync. Any exception in a handler is caught and passed to
 * logFailure, which writes it to Timber and to analytics with profile context.
 */
package com.zaldanor.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.UserHandle
import app.managedprofile.ManagedProfileMonitor
import app.render.support.BitmapProcessor
import app.render.support.IconsHelper
import com.android.launcher3.pm.UserCache
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.isInstalledOnWorkProfile
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.common.extensions.isPersonalProfile
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.interactors.SyncAllAppInfo
import com.garberia.launcher.interactors.extensions.toAppInfo
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class LauncherAppsCallback @Inject constructor(
    @ApplicationContext context: Context,
    private val userCache: UserCache,
    private val launcherApps: LauncherApps,
    private val packageManager: PackageManager,
    private val dispatchers: CoroutineContextProvider,
    private val appInfoManager: AppInfoManager,
    private val appsInstalledHelper: AppsInstalledHelper,
    private val notificationsPicturesHelper: IconsHelper,
    private val syncAllAppInfo: SyncAllAppInfo,
    private val analyticsLogger: AnalyticsLogger,
    private val bitmapper: BitmapProcessor,
) : LauncherApps.Callback() {
    /**
     * The SupervisorJob means a failed child coroutine does not cancel the scope, so later
     * callbacks can still launch work here.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * This is read once at construction and added to every failure report as the same fixed value.
     */
    private val isInstalledOnWorkProfile = context.isInstalledOnWorkProfile()

    /**
     * Collection starts when the singleton is constructed. Because onEach runs handlers in
     * sequence, a slow profile handler delays the next profile event. Event types other than ADDED
     * and REMOVED are ignored.
     */
    init {
        userCache.usersSharedFlow.onEach { profileEvent ->
            when (profileEvent.event) {
                ManagedProfileMonitor.ProfileEventType.ADDED -> onProfileAdded(profileEvent.user)
                ManagedProfileMonitor.ProfileEventType.REMOVED -> onProfileRemoved(profileEvent.user)
                else -> Unit
            }
        }.launchIn(coroutineScope)
    }

    /**
     * This formats each entry as key=value before joining. For example, a map with
     * action=profile_added and numberOfProfiles=2 becomes "action=profile_added,
     * numberOfProfiles=2".
     */
    private fun <T, V> Map<T, V>.joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
    ): String = map { "${it.key}=${it.value}" }
        .joinToString(separator, prefix, postfix, limit, truncated)

    /**
     * One property map is built and used for both the error log line and the analytics event.
     * packageName is included only when it is non-null, so profile failures omit it.
     */
    private fun Exception.logFailure(
        action: String, user: UserHandle,
        packageName: String? = null,
    ) {
        val properties = buildMap {
            put("action", action)
            put("userIsPersonalProfile", user.isPersonalProfile)
            put("isInstalledOnWorkProfile", isInstalledOnWorkProfile)
            put("numberOfProfiles", userCache.userProfiles.size)

            if (packageName != null) {
                put("packageName", packageName)
            }
        }
        Timber.e(this, "Launcher apps callback failed: ${properties.joinToString()}")
        analyticsLogger.log(
            AnalyticsEvents.LAUNCHER_APPS_CALLBACK_ERROR,
            properties,
        )
    }

    /**
     * The sync runs before counting, so app_info_count reflects launcherActivityInfoCache after
     * the new user's apps are loaded. The work is switched to primaryProvider because the flow
     * collector runs on Dispatchers.Default.
     */
    private suspend fun onProfileAdded(user: UserHandle) {
        try {
            withContext(dispatchers.primaryProvider) {
                syncAllAppInfo()

                val appInfoCountForUid =
                    appsInstalledHelper.launcherActivityInfoCache.count { it.user == user }
                val attrs = mapOf(
                    "uid" to user.uid,
                    "app_info_count" to appInfoCountForUid,
                )
                analyticsLogger.log(
                    AnalyticsEvents.USER_PROFILE_INSTALLED,
                    attrs,
                )
            }
        } catch (e: Exception) {
            e.logFailure("profile_added", user)
        }
    }

    /**
     * Unlike onProfileAdded, this runs on the collector's own dispatcher. Rows are deleted for the
     * user's uid before the sync, and refreshCaches is called after it.
     */
    private suspend fun onProfileRemoved(user: UserHandle) {
        try {
            val deleted = appInfoManager.deleteByUid(user.uid)
            Timber.i("User $user removed - deleted $deleted appInfo")

            val attrs = mapOf("uid" to user.uid)
            analyticsLogger.log(
                AnalyticsEvents.USER_PROFILE_UNINSTALLED,
                attrs,
            )
            syncAllAppInfo()
            refreshCaches()
        } catch (e: Exception) {
            e.logFailure("profile_removed", user)
        }
    }

    /**
     * This only reads the allUserProfileApps property and discards the value, so any effect comes
     * from that property's getter.
     */
    private fun refreshCaches() {
        appsInstalledHelper.allUserProfileApps
    }

    override fun onPackageAdded(packageName: String, user: UserHandle) {
        Timber.i("onPackageAdded: packageName=$packageName, user=$user")

        coroutineScope.launch(dispatchers.primaryProvider) {
            try {
                // The full app list is read, then narrowed below. An entry is kept only if both
                // its package name and its user match, so the same package in another profile is
                // not inserted again.
                val newApps = appsInstalledHelper.allUserProfileApps

                val appInfos = newApps.filter { item ->
                    val componentName = item.componentName
                    componentName.packageName == packageName && item.user == user
                }
                    .mapNotNull {
                        // A failed conversion is wrapped by runCatching. Items that come back null
                        // are dropped by mapNotNull, so one bad activity does not stop the others
                        // from being inserted.
                        runCatching {
                            it.toAppInfo(
                                launcherApps, packageManager,
                                notificationsPicturesHelper::saveBitmap,
                                bitmapper,
                            )
                        }.getOrNullAndLog()
                    }
                    .toList()
                // Each inserted record is logged as its customLabel, or its label when customLabel
                // is null, followed by its component name and uid.
                Timber.d(
                    "INSERTING: result=" +
                        appInfos.joinToString {
                            "${it.customLabel ?: it.label}, ${
                                ComponentName(
                                    it.packageName,
                                    it.activityName
                                )
                            }, ${it.uid}"
                        }
                )

                // Only inserts happen here, and no existing rows for the package are deleted
                // first.
                appInfoManager.insertAll(appInfos)
            } catch (e: Exception) {
                e.logFailure("package_added", user)
            }
        }
    }

    override fun onPackageChanged(packageName: String, user: UserHandle) {
        Timber.i("onPackageChanged: packageName=$packageName, user=$user")

        coroutineScope.launch(dispatchers.primaryProvider) {
            try {
                // A changed package is handled by a full sync rather than a per-package update.
                syncAllAppInfo()
            } catch (e: Exception) {
                e.logFailure("package_changed", user)
            }
        }
    }

    override fun onPackageRemoved(packageName: String, user: UserHandle) {
        Timber.i("onPackageRemoved: packageName=$packageName, user=$user")

        coroutineScope.launch(dispatchers.primaryProvider) {
            try {
                // Rows must match both the package name and this user's uid, so copies of the
                // package in other profiles remain.
                appInfoManager.deleteByPackageAndUid(packageName, user.uid)
                refreshCaches()
            } catch (e: Exception) {
                e.logFailure("package_removed", user)
            }
        }
    }

    override fun onPackagesAvailable(
        packageNames: Array<String>,
        user: UserHandle,
        replacing: Boolean,
    ) {
        // The four bulk-availability callbacks from here down only log their arguments and change
        // no stored data.
        Timber.i("onPackagesAvailable: packageNames=${packageNames.joinToString()}, user=$user, replacing=$replacing")
    }

    override fun onPackagesSuspended(
        packageNames: Array<String>,
        user: UserHandle,
    ) {
        Timber.i("onPackagesSuspended: packageNames=${packageNames.joinToString()}, user=$user")
    }

    override fun onPackagesUnavailable(
        packageNames: Array<String>,
        user: UserHandle,
        replacing: Boolean,
    ) {
        Timber.i("onPackagesUnavailable: packageNames=${packageNames.joinToString()}, user=$user, replacing=$replacing")
    }

    override fun onPackagesUnsuspended(
        packageNames: Array<String>,
        user: UserHandle,
    ) {
        Timber.i("onPackagesUnsuspended: packageNames=${packageNames.joinToString()}, user=$user")
    }
}
