/*
 * Decides how a notification listener treats each status bar notification: whether its style is
 * recognized, whether it may trigger a hint, which stored AppInfo it belongs to, and whether it is
 * filtered. Filter settings come from a flow collected on an IO scope started at construction, so
 * shouldFilter sees the latest emitted value, or the defaults before the first one. canHint and
 * hinting share lastTimePlayed: a caller checks canHint, then calls hinting to record the time, so
 * the same key is not hinted again within the remote threshold. processNotification resolves the
 * AppInfo through readAppInfo and passes it with the notification to storeNotification.
 */
package com.zaldanor.launcher.services

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.service.notification.StatusBarNotification

import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.common.extensions.getUid
import com.garberia.launcher.interactors.ObserveNotificationFilterSettings
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.NotificationFilterSettings
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import com.zaldanor.launcher.helpers.NotificationModeLiveData
import com.zaldanor.launcher.helpers.RemoteConfigHelper
import com.zaldanor.launcher.services.extensions.appName
import com.zaldanor.launcher.services.extensions.style
import com.zaldanor.launcher.services.interactors.StoreNotification

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class NotificationListenerServiceModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appInfoManager: AppInfoManager,
    private val storeNotification: StoreNotification,
    private val dispatchers: CoroutineContextProvider,
    val remoteConfigHelper: RemoteConfigHelper,
    val analyticsLogger: AnalyticsLogger,
    val notificationModeLiveData: NotificationModeLiveData,
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    observeNotificationFilterSettings: ObserveNotificationFilterSettings
) {
    var settings = NotificationFilterSettings()
        private set

    /**
     * SupervisorJob keeps a failure in one coroutine launched here from cancelling the whole
     * scope.
     */
    private val scope = CoroutineScope(dispatchers.io + SupervisorJob())
    /**
     * Maps a notification key to the millisecond time hinting last recorded for it; every hinting
     * call prunes entries older than the hint threshold.
     */
    private val lastTimePlayed = mutableMapOf<String, Long>()

    init {
        observeNotificationFilterSettings()
            .onEach { settings = it }
            .catch {
                // Cancellation errors are logged as warnings and all others as errors; the match
                // is on the class name's text.
                if (it::class.java.name.contains("JobCancellationException")) Timber.w(it)
                else Timber.e(it)
            }
            .launchIn(scope)
    }

    val isDismissEnabled: Boolean
        get() = true

    /**
     * True only when the default home activity belongs to a package other than this app and the
     * system package "android"; a failed or null resolution gives false.
     */
    val isLauncherDisabled: Boolean
        get() {
            val packageName = context.packageName
            val packageManager: PackageManager = context.packageManager
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            val launcherIntent: ResolveInfo? =
                runCatching {
                    @Suppress("DEPRECATION")
                    packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                }.getOrNullAndLog()
            if (launcherIntent == null) return false
            val launcherPackageName = launcherIntent.activityInfo?.packageName
            return launcherPackageName != "android" &&
                    launcherPackageName != packageName
        }

    /**
     * Example: "a.b, c.d" becomes [a.b, c.d] after trimming, so "c.d" matches but "c" does not.
     */
    fun isPackageException(packageName: String): Boolean {
        return remoteConfigHelper.notificationPackageExceptions
            .split(",").map { it.trim() }.contains(packageName)
    }

    fun isRecognized(sbn: StatusBarNotification): Boolean =
        listOf(
            Normal,
            BigText,
            Inbox,
            BigPicture,
            Messaging,
            CustomView,
            DecoratedCustomView
        ).contains(sbn.notification.style)

    fun canHint(sbn: StatusBarNotification): Boolean {
        val isOreoAndUp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        // True on API 26 and up when channelId can be read without throwing and is non-empty.
        val rawChannel = isOreoAndUp && runCatching { sbn.notification.channelId.isNotEmpty() }.isSuccess
        // Unlike isPackageException, this tests for a substring of the raw comma-separated text,
        // so "com.a" also matches a list holding "com.ab".
        val isException = remoteConfigHelper.notificationPackageExceptions.contains(sbn.packageName)
        // Example: a non-ongoing, non-Media notification at PRIORITY_DEFAULT with a channel, last
        // hinted 5000 ms ago, passes only if the threshold is below 5000; a key never hinted
        // counts from 0 and passes.
        return !sbn.isOngoing && !isException && sbn.notification.style !in listOf(Media) &&
                (sbn.notification.priority >= Notification.PRIORITY_HIGH || (sbn.notification.priority == Notification.PRIORITY_DEFAULT && rawChannel)) &&
                (System.currentTimeMillis() - (lastTimePlayed[sbn.key] ?: 0L)) > remoteConfigHelper.notificationHintThreshold
    }

    /**
     * Synchronized so that pruning and insertion by concurrent callers do not interleave; pruned
     * keys are ones canHint would allow anyway.
     */
    @Synchronized
    fun hinting(key: String) {
        val now = System.currentTimeMillis()
        val iterator = lastTimePlayed.entries.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (now - entry.value > remoteConfigHelper.notificationHintThreshold) iterator.remove()
        }

        lastTimePlayed[key] = now
    }

    suspend fun processNotification(sbn: StatusBarNotification): Boolean {
        return storeNotification(sbn, readAppInfo(sbn))
    }

    /**
     * When the notification has an app name, null is returned unless a stored app of that package
     * has that label and the notification's uid; exceptions in that branch are logged and give
     * null. Without an app name, the package-and-uid lookup runs directly and its exceptions
     * propagate.
     */
    suspend fun readAppInfo(sbn: StatusBarNotification): AppInfo? =
        withContext(dispatchers.io) {
            val packageName = sbn.packageName
            val uid = sbn.user.getUid()
            val appName = sbn.notification.appName

            if (appName?.isNotEmpty() == true) {
                runCatching {
                    val allAppsForPackage = appInfoManager.readAllByPackageName(packageName)
                    val storedAppInfo = allAppsForPackage?.firstOrNull {
                        it.label == appName && uid == it.uid
                    }
                    if (storedAppInfo == null) {
                        Timber.e("Failed to find an AppInfo matching $appName for package $packageName")
                    }

                    // Only read by package and uid once an app with a matching label was found
                    storedAppInfo ?: return@withContext null
                    appInfoManager.readByPackageNameAndUid(packageName, uid).firstOrNull()
                }.getOrNullAndLog()
            } else {
                appInfoManager.readByPackageNameAndUid(packageName, uid).firstOrNull()
            }
        }

    /**
     * An empty exception flag splits to [""], so a null appInfo, checked as "", counts as an
     * exception and is never filtered.
     */
    fun shouldFilter(appInfo: AppInfo?): Boolean =
        // Packages listed in the NotificationPackageExceptions flag are never filtered
        !isPackageException(appInfo?.packageName.orEmpty()) && (

                // If we can't find a matching AppInfo for a notification, we allow the system
                // app filtering setting to determine whether or not to filter them.
                (appInfo == null && settings.allowSystemAppsFiltering)

                        // Apps marked for filtering
                        || appInfo?.filter == true

                        // The launcher's own packages
                        || appInfo?.packageName?.startsWith("com.elrenex.launcher") == true
                )
}
