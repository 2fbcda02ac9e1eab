/*
 * Decides which status-bar notifications get surfaced, which apps' notifications are kept, and
 * whether a notification key is exempt from do-not-disturb. It mixes remote-config values, filter
 * settings and category overrides, which two flows started at construction keep copying into
 * fields. shouldNotify reads a per-key timestamp map that markNotificationTime fills, so hints for
 * one key are throttled only after that key has been marked. shouldKeep resolves the posting app
 * through findAppInfo and hands the result to StoreNotification.
 */
package app.launcher.notifications

import android.content.Context
import android.content.Intent
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.StatusBarNotification
import app.intents.ProviderHolder
import app.util.getUserId
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.interactors.ObserveNotificationFilterSettings
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.NotificationFilterSettings
import com.garberia.launcher.values.shortcuts.ShortcutType
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import com.zaldanor.launcher.helpers.NotificationModeLiveData
import com.zaldanor.launcher.helpers.RemoteConfigHelper
import com.zaldanor.launcher.services.BigPicture
import com.zaldanor.launcher.services.BigText
import com.zaldanor.launcher.services.CustomView
import com.zaldanor.launcher.services.DecoratedCustomView
import com.zaldanor.launcher.services.Inbox
import com.zaldanor.launcher.services.Media
import com.zaldanor.launcher.services.Messaging
import com.zaldanor.launcher.services.Normal
import com.zaldanor.launcher.services.extensions.appName
import com.zaldanor.launcher.services.extensions.style
import com.zaldanor.launcher.services.interactors.StoreNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import notifications2.NotificationCategoryOverrides
import timber.log.Timber

class NotificationFilter(
    private val context: Context,
    private val appInfoManager: AppInfoManager,
    private val storeNotification: StoreNotification,
    private val notificationManager: NotificationManager,
    dispatchers: ProviderHolder,
    val remoteConfigHelper: RemoteConfigHelper,
    val analyticsLogger: AnalyticsLogger,
    val notificationModeLiveData: NotificationModeLiveData,
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    observeNotificationFilterSettings: ObserveNotificationFilterSettings,
    observeCategoryDndExceptions: NotificationCategoryOverrides
) {
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other collector started
     * in init.
     */
    private val scope = CoroutineScope(
        dispatchers.primaryProvider + SupervisorJob()
    )

    /**
     * Maps a notification key to the last time markNotificationTime recorded it, in epoch
     * milliseconds.
     */
    private val recentNotificationTimes = mutableMapOf<String, Long>()
    var filterSettings: NotificationFilterSettings = NotificationFilterSettings()
        private set
    private var dndExceptions: Map<String, Any?> = emptyMap()

    init {
        // Both collectors overwrite their field with each emission, so readers see the latest
        // value or the empty default until the first one arrives; cancellation is matched by class
        // name so it is not logged as an error.
        observeNotificationFilterSettings()
            .onEach { filterSettings = it }
            .catch { err ->
                if (!err::class.java.name.contains("JobCancellationException"))
                    Timber.e(err)
            }
            .launchIn(scope)

        observeCategoryDndExceptions
            .observeOverrides()
            .onEach { dndExceptions = it }
            .catch { err ->
                if (!err::class.java.name.contains("JobCancellationException"))
                    Timber.e(err)
            }
            .launchIn(scope)
    }

    fun isSupported(): Boolean {
        return true
    }

    /**
     * All conditions must hold: not ongoing, package not named in the exception string, style not
     * Media, priority at least 1 or exactly 0 with a channel, and enough time since the key was
     * last marked.
     */
    fun shouldNotify(sbn: StatusBarNotification): Boolean {
        val hasChannel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                kotlin.runCatching { sbn.notification.channelId.length > 0 }.isSuccess
        return !sbn.isOngoing &&
                !remoteConfigHelper.notificationPackageExceptions.contains(sbn.packageName) &&
                sbn.notification.style != Media &&
                (sbn.notification.priority >= 1 ||
                        (sbn.notification.priority == 0 && hasChannel)) &&
                System.currentTimeMillis() - (recentNotificationTimes[sbn.key] ?: 0L) >
                remoteConfigHelper.notificationHintThreshold
    }

    /**
     * Synchronized because it both prunes and writes the shared map.
     */
    @Synchronized
    fun markNotificationTime(key: String) {
        val now = System.currentTimeMillis()
        val it = recentNotificationTimes.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            // Pruning entries older than the threshold keeps the map bounded, and those entries
            // would pass the check in shouldNotify anyway.
            if (now - entry.value > remoteConfigHelper.notificationHintThreshold) it.remove()
        }
        recentNotificationTimes[key] = now
    }

    fun isExcludedCategory(sbn: StatusBarNotification): Boolean {
        val excluded = listOf(
            BigPicture,
            Normal,
            BigText,
            Inbox,
            Messaging,
            CustomView,
            DecoratedCustomView
        )
        // True when the notification style is any of these seven.
        return excluded.contains(sbn.notification.style)
    }

    fun isOtherLauncherDefault(): Boolean {
        val ourPackageName = context.packageName
        val pm = context.packageManager
        val launcherIntent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
        val info =
            kotlin
                .runCatching {
                    pm.resolveActivity(
                        launcherIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                }
                .getOrNull()
                ?: return false
        // A resolved package of "android" is treated like no other default launcher.
        val defaultLauncherPackageName = info.activityInfo?.packageName
        if (
            defaultLauncherPackageName == "android" ||
            defaultLauncherPackageName == ourPackageName
        ) {
            return false
        }
        return true
    }

    fun isDndException(key: String?): Boolean {
        // Overrides count only while the remote flag is on; a null key matches only if the
        // override map holds a null key.
        return remoteConfigHelper.notificationCategoryOverridesEnabled &&
                dndExceptions.containsKey(key)
    }

    fun isPackageListed(packageName: String): Boolean {
        // The exception setting is read as a comma-separated list with whitespace trimmed, so "a,
        // b" lists both "a" and "b".
        return remoteConfigHelper
            .notificationPackageExceptions
            .split(",")
            .map { it.trim() }
            .contains(packageName)
    }

    suspend fun shouldKeep(sbn: StatusBarNotification): Boolean {
        val appInfo = findAppInfo(sbn)
        return storeNotification(sbn, appInfo)
    }

    fun isAppAllowed(appInfo: AppInfo?): Boolean {
        val isAppListed = appInfo?.packageName.orEmpty().let { isPackageListed(it) }
        val filterAppsNotInLauncher = appInfo == null && filterSettings.allowSystemAppsFiltering
        val isOwnApp = appInfo?.packageName?.startsWith("com.elrenex.launcher") == true
        val isAppHidden = appInfo?.let { !it.filter } == true
        // && binds tighter than ||: a listed package is always rejected, while a hidden app is
        // rejected only when it is not the own app and the system-app filtering case does not
        // apply.
        val shouldNotBeKept = isAppListed || !filterAppsNotInLauncher && isAppHidden && !isOwnApp
        return !shouldNotBeKept
    }

    suspend fun findAppInfo(sbn: StatusBarNotification): AppInfo? {
        val packageName = sbn.packageName
        val userId = sbn.user.getUserId()
        val subText = sbn.notification.appName
        val allAppInfo = appInfoManager.readAll().orEmpty()
        val appInfo =
            allAppInfo.find {
                // Only plain app entries match: shortcuts and folder entries are skipped, and the
                // user id must equal the entry's uid.
                it.packageName == packageName &&
                        it.uid == userId &&
                        it.shortcutType == ShortcutType.NONE &&
                        it.activityName != "folder"
            }
        if (subText.isNullOrEmpty()) return appInfo
        // With a sub text, the app is only returned when an entry of the package carries that label
        return kotlin
            .runCatching {
                val labelMatch =
                    allAppInfo.find {
                        it.packageName == packageName &&
                                it.uid == userId &&
                                subText == it.label
                    }
                if (labelMatch == null) {
                    Timber.d(
                        "Failed to find an AppInfo matching $subText for package ${packageName}"
                    )
                }
                // The label match only gates the result; the entry returned is still the first
                // plain app entry found above, which may be null.
                if (labelMatch != null) appInfo else null
            }
            .getOrNull()
    }
}
