package app.launcher.notifications

import android.content.Context
import android.content.Intent
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.StatusBarNotification
import app.analytics.AnalyticsLogger
import app.appinfo2.AppInfoManager
import app.backup.PrefsSnapshotSource
import app.config.NotificationListenerConnectionLiveData
import app.config.NotificationModeLiveData
import app.config.RemoteConfigHelper
import app.intents.ProviderHolder
import app.notification2.getStyle
import app.notification2.getSubText
import app.settings.FilterSettings
import app.shortcuts.ShortcutType
import app.util.UserHandleUtils
import app.util.valueOrNull
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import notifications2.NotificationCategoryOverrides
import notifications3.NotificationHandler
import timber.log.Timber

class NotificationFilter(
    private val context: Context,
    private val appInfoManager: AppInfoManager,
    private val storeNotification: NotificationHandler,
    private val notificationManager: NotificationManager,
    dispatchers: ProviderHolder,
    private val remoteConfigHelper: RemoteConfigHelper,
    val analyticsLogger: AnalyticsLogger,
    val notificationModeLiveData: NotificationModeLiveData,
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    observeNotificationFilterSettings: PrefsSnapshotSource,
    observeCategoryDndExceptions: NotificationCategoryOverrides
) {
    /**
     * SupervisorJob keeps a failure in one observer from cancelling the other.
     */
    private val scope = CoroutineScope(
        dispatchers.primaryProvider + SupervisorJob()
    )

    private val recentNotificationTimes = mutableMapOf<String, Long>()
    var filterSettings: FilterSettings = FilterSettings()
        private set
    private var dndExceptions: Map<String, Any?> = emptyMap()

    init {
        observeNotificationFilterSettings
            .observeSnapshots()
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
     * A notification passes only if every condition holds: not ongoing, package not excluded, not
     * media style, priority 1 or more (or exactly 0 with a non-empty channel), and outside the
     * cooldown since its last mark.
     */
    fun shouldNotify(sbn: StatusBarNotification): Boolean {
        // Channel ids exist only from Android O on; the runCatching turns a null channel id into
        // false instead of a crash.
        val hasChannel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                kotlin.runCatching { sbn.notification.channelId.length > 0 }.isSuccess
        return !sbn.isOngoing &&
                !remoteConfigHelper.excludedNotificationPackages().contains(sbn.packageName) &&
                getStyle(sbn.notification) != MediaStyle &&
                (sbn.notification.priority >= 1 ||
                        (sbn.notification.priority == 0 && hasChannel)) &&
                System.currentTimeMillis() - (recentNotificationTimes[sbn.key] ?: 0L) >
                remoteConfigHelper.notificationCooldownMillis()
    }

    /**
     * Synchronized because the map is pruned and written here; it must not change while the
     * iterator walks it.
     */
    @Synchronized
    fun markNotificationTime(key: String) {
        // Entries older than the cooldown are dropped on every mark, so the map only holds keys
        // still inside the cooldown window and cannot grow without bound.
        val now = System.currentTimeMillis()
        val it = recentNotificationTimes.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            if (now - entry.value > remoteConfigHelper.notificationCooldownMillis()) it.remove()
        }
        recentNotificationTimes[key] = now
    }

    fun isExcludedCategory(sbn: StatusBarNotification): Boolean {
        val excluded = listOf(
            BigPictureStyle,
            ThemeListener,
            BigTextStyle,
            InboxStyle,
            MessagingStyle,
            WallpaperDimensions,
            CallStyle
        )
        return excluded.contains(getStyle(sbn.notification))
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
                .valueOrNull()
                ?: return false
        val defaultLauncherPackageName = info.activityInfo?.packageName
        // The "android" package is the system's chooser, returned when no default home is set, so
        // it does not count as another launcher.
        if (
            defaultLauncherPackageName == "android" ||
            defaultLauncherPackageName == ourPackageName
        ) {
            return false
        }
        return true
    }

    fun isDndException(key: String?): Boolean {
        return remoteConfigHelper.isCategoryDndExceptionsEnabled() &&
                dndExceptions.containsKey(key)
    }

    /**
     * The remote value is a comma-separated list; entries are trimmed, so "a, b" matches package
     * "b".
     */
    fun isPackageListed(packageName: String): Boolean {
        return remoteConfigHelper
            .excludedNotificationPackages()
            .split(",")
            .map { it.trim() }
            .contains(packageName)
    }

    fun shouldKeep(sbn: StatusBarNotification): Boolean {
        val appInfo = findAppInfo(sbn)
        return storeNotification.submitNotification(sbn, appInfo)
    }

    fun isAppAllowed(appInfo: AppInfo?): Boolean {
        // A null app checks the empty package name against the list.
        val isAppListed = appInfo?.packageName.orEmpty().let { isPackageListed(it) }
        val filterAppsNotInLauncher = appInfo == null && filterSettings.filterAppsNotInLauncher
        val isOwnApp = appInfo?.packageName?.startsWith("com.elrenex.launcher") == true
        val isAppHidden = appInfo?.let { !it.filter } == true
        // Only listed packages, or hidden apps other than our own, are dropped; when unknown apps
        // are filtered, a null appInfo is never hidden, so it is kept unless the empty name is
        // listed.
        val shouldNotBeKept = isAppListed || !filterAppsNotInLauncher && isAppHidden && !isOwnApp
        return !shouldNotBeKept
    }

    fun findAppInfo(sbn: StatusBarNotification): AppInfo? {
        val packageName = sbn.packageName
        val userId = UserHandleUtils.toUserId(sbn.user)
        val subText = getSubText(sbn.notification)
        val allAppInfo = appInfoManager.getAllAppInfo()
        val appInfo =
            allAppInfo.find {
                it.packageName == packageName &&
                        it.uid == userId &&
                        it.shortcutType == ShortcutType.NONE &&
                        it.activityName != "folder"
            }
        // Without a sub text the first plain app entry is returned, and it may be null.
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
                // The label match only gates the result; the plain app entry is what gets
                // returned, not the matching one.
                if (labelMatch != null) appInfo else null
            }
            .valueOrNull()
    }
}
