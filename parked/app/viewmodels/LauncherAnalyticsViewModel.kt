/*
 * Turns launcher user actions into named analytics events. Each event carries a map of keys such
 * as package, label and counts, and is sent through the analytics logger, with some events also
 * echoed to Logger first. Methods that need app lookups or preferences launch a coroutine in
 * viewModelScope on the primary provider context, so they return before the event is sent. The
 * simpler methods log synchronously on the caller's thread. The dismiss path resolves an AppInfo
 * from the notification's package and user through the two private recent-app helpers before it
 * builds its event.
 */
package app.viewmodels

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsValues
import app.appinfo2.AppInfoManager
import app.backup.RecentsTracker
import app.intents.ProviderHolder
import app.logging.Logger
import app.notification.NotificationInfo
import app.prefs.AppPreferences
import app.purchase.PurchaseValidator
import app.storage.readSortOrder
import app.util.ElapsedTimeFormatter
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.models.ShortcutType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LauncherAnalyticsViewModel(
    private val prefs: AppPreferences,
    private val appInfoManager: AppInfoManager,
    private val coroutineContext: ProviderHolder,
    private val analyticsLogger: AnalyticsLogger,
    private val trackAppLaunchForRecents: RecentsTracker,
    private val purchaseValidator: PurchaseValidator
) : ViewModel() {

    /**
     * Returns null instead of an empty list so callers can chain with ?. and skip the lookup; no
     * recent apps for the package gives null rather than an empty list.
     */
    private suspend fun fetchNonEmptyRecentApps(packageName: String, userUid: Int): List<AppInfo>? {
        val recentApps =
            appInfoManager.getRecentApps(packageName, userUid)

        return if (recentApps.isEmpty()) null else recentApps
    }


    /**
     * Takes the first entry the manager returns for this package and user, or null when there is
     * none.
     */
    private suspend fun fetchLastRecentApp(packageName: String, userUid: Int): AppInfo? =
        appInfoManager.getRecentApps(packageName, userUid).firstOrNull()

    /**
     * The count is handed to the recents tracker inside viewModelScope, so the call returns at
     * once and the work may not run if the ViewModel is cleared first.
     */
    fun trackRecentAppsCount(count: Int) {
        viewModelScope.launch {
            trackAppLaunchForRecents.trackCount(count)
        }
    }

    fun trackAppScreenOpen(
        appInfo: AppInfo,
        installedAppsCount: Int,
        isProfileOwnerApp: Boolean
    ) {
        // Runs on the primary provider context, so label and activity lookups stay off the
        // caller's thread and the event is logged later.
        viewModelScope.launch(coroutineContext.primaryProvider) {
            val activityName = appInfo.getActivityName()
            val appLabel = appInfo.getLabel()

            // The map mixes String values with the two Boolean flags, so its value type is
            // inferred wider than String; the booleans reach logEvent unconverted while the other
            // values are passed as text.
            val additionalData = mutableMapOf(
                "package" to appInfo.getPackageName(),
                "activityname" to activityName,
                "app_name" to appLabel,
                "unfiltered" to (!appInfo.getFilter()).toString(),
                "sort_type" to readSortOrder(prefs).name,
                "recent" to prefs.getRecentAppIds().contains(
                    AppInfo.recentKey(
                        appInfo.getPackageName(),
                        appInfo.getActivityName(),
                        appInfo.uid
                    )
                ).toString(),
                "count_of_installed_apps" to installedAppsCount.toString(),
                "shortcut" to appInfo.shortcutType.name,
                "is_profile_owner_app" to isProfileOwnerApp,
                "is_shortcut" to (appInfo.shortcutType != ShortcutType.NONE)
            )

            Logger.log("APP_SCREEN_APP_OPEN -> $additionalData")
            analyticsLogger.logEvent(AnalyticsEvent.APP_SCREEN_APP_OPEN, additionalData)
        }
    }

    fun trackOnboardingGetStarted() {
        val additionalData = mapOf(
            "pro_status" to AnalyticsValues.proStatus(purchaseValidator.proStatus)
        )

        analyticsLogger.logEvent(AnalyticsEvent.INSTALL_ONBOARD_GET_STARTED, additionalData)
    }


    fun trackHomeScreenAppOpen(
        appInfo: AppInfo,
        appListCount: Int,
        installedAppsCount: Int,
        isProfileOwnerApp: Boolean
    ) {
        // Same shape as the app screen event, but without the sort order or recent flag and with
        // the caller's list count added.
        viewModelScope.launch(coroutineContext.primaryProvider) {
            val activityName = appInfo.getActivityName()
            val appLabel = appInfo.getLabel()

            val additionalData = mutableMapOf(
                "package" to appInfo.getPackageName(),
                "activityname" to activityName,
                "app_name" to appLabel,
                "unfiltered" to (!appInfo.getFilter()).toString(),
                "app_list_count" to appListCount.toString(),
                "count_of_installed_apps" to installedAppsCount.toString(),
                "is_profile_owner_app" to isProfileOwnerApp,
                "is_shortcut" to (appInfo.shortcutType != ShortcutType.NONE)
            )

            Logger.log("HOME_SCREEN_APP_OPEN -> $additionalData")
            analyticsLogger.logEvent(AnalyticsEvent.HOME_SCREEN_APP_OPEN, additionalData)
        }
    }


    /**
     * Unlike the other tracking methods, this suspends the caller until the event is logged; a
     * null or empty list returns without logging anything.
     */
    suspend fun trackNotificationsClearAll(unfilteredNotifications: List<NotificationInfo>?) {
        withContext(coroutineContext.primaryProvider) {
            if (unfilteredNotifications.isNullOrEmpty()) return@withContext

            val additionalData = mutableMapOf<String, String>()
            val now = System.currentTimeMillis()
            // The first entry is taken as the newest and the last as the oldest, so the list is
            // expected newest first; with timestamps 900, 500, 100 the youngest age uses 900 and
            // the oldest uses 100.
            val latestNotifs = unfilteredNotifications.first().timestamp
            val oldestNotifs = unfilteredNotifications.last().timestamp

            additionalData["age_of_oldest_notification"] =
                ElapsedTimeFormatter.format(start = now, end = oldestNotifs)
            additionalData["age_of_youngest_notification"] =
                ElapsedTimeFormatter.format(start = now, end = latestNotifs)

            // Records the size of the list passed in, so three entries log "3".
            additionalData["count_of_filtered_notifications"] =
                unfilteredNotifications.size.toString()

            Logger.log("NOTIFICATIONS_CLEAR_ALL -> $additionalData")
            analyticsLogger.logEvent(AnalyticsEvent.NOTIFICATIONS_CLEAR_ALL, additionalData)
        }
    }

    fun trackNotificationDismiss(
        notificationInfo: NotificationInfo,
        unfilteredNotifications: Int
    ) {
        viewModelScope.launch(coroutineContext.primaryProvider) {
            val appName = notificationInfo.appName
            var appInfo: AppInfo? = null
            // Without an app name there is no label to match, so the first recent app for the
            // package and user is used.
            if (appName.isEmpty()) {
                appInfo = fetchLastRecentApp(
                    notificationInfo.packageName,
                    notificationInfo.userUid
                )
            } else {
                // first with a predicate throws NoSuchElementException when no label matches, and
                // the catch turns that into the first-recent-app fallback; when the helper returns
                // null, ?. skips first and appInfo stays null without an exception.
                try {
                    appInfo = fetchNonEmptyRecentApps(
                        notificationInfo.packageName,
                        notificationInfo.userUid
                    )?.first { info ->
                        info.getLabel() == appName
                    }
                } catch (e: NoSuchElementException) {
                    // No app carries the notification's label; fall back to the first recent app
                    appInfo = fetchLastRecentApp(
                        notificationInfo.packageName,
                        notificationInfo.userUid
                    )
                }
            }

            // If no AppInfo was found, the dismissal is not reported at all.
            if (appInfo != null) {
                val activityName = appInfo.getActivityName()
                val appLabel = appInfo.getLabel()

                val additionalData = mutableMapOf<String, String>()
                additionalData["package"] = appInfo.getPackageName()
                additionalData["activityname"] = activityName
                additionalData["app_name"] = appLabel
                additionalData["homescreen_app"] = appInfo.homeScreen.toString()
                additionalData["recently_used_app"] = prefs.getRecentAppIds()
                        .contains(AppInfo.recentKey(appInfo.getPackageName(), appInfo.getActivityName(), appInfo.uid))
                        .toString()
                // The age runs from now back to the notification's own timestamp, not to the
                // newest or oldest in the list.
                additionalData["age_of_notification"] =
                    ElapsedTimeFormatter.format(start = System.currentTimeMillis(), end = notificationInfo.timestamp)
                additionalData["count_of_filtered_notifications"] =
                    unfilteredNotifications.toString()

                Logger.log("NOTIFICATION_SINGLE_DISMISS -> $additionalData")
                analyticsLogger.logEvent(AnalyticsEvent.NOTIFICATION_SINGLE_DISMISS, additionalData)
            }
        }
    }

    /**
     * Logs synchronously with a fixed source value, so no coroutine or context switch is involved.
     */
    fun trackNotificationsHelpClick() {
        val additionalData = mutableMapOf<String, String>()
        additionalData["source"] = "notifications_view"
        analyticsLogger.logEvent(AnalyticsEvent.NOTIFICATIONS_HELP_CLICKED, additionalData)
    }

    fun trackNotificationScreenOpened(
        unfilteredNotificationCount: Int
    ) {
        // Launched only to run on the primary provider context; the count is passed through as
        // text.
        viewModelScope.launch(coroutineContext.primaryProvider) {
            val additionalData = mutableMapOf<String, String>()
            additionalData["count_of_filtered_notifications"] =
                unfilteredNotificationCount.toString()

            analyticsLogger.logEvent(AnalyticsEvent.NOTIFICATION_SCREEN_OPENED, additionalData)
        }
    }

    fun trackInstallNotificationFilterUserUpdate(totalAppCount: Int, selectedAppCount: Int) {
        val additionalData = mutableMapOf<String, String>()

        additionalData["number_of_apps_filtered"] = selectedAppCount.toString()
        // Unfiltered is derived rather than passed in: a total of 10 with 3 selected gives 7, and
        // a selected count above the total logs a negative number as is.
        additionalData["number_of_apps_unfiltered"] = (totalAppCount - selectedAppCount).toString()
        additionalData["total_number_of_apps"] = totalAppCount.toString()

        analyticsLogger.logEvent(AnalyticsEvent.INSTALL_NOTIFICATION_FILTER_USER_UPDATE2, additionalData)
    }

    fun trackInstallNotificationFilterUpdate() {
        // Sends the first of the two filter update events, with no extra data.
        analyticsLogger.logEvent(AnalyticsEvent.INSTALL_NOTIFICATION_FILTER_USER_UPDATE1)
    }

    fun trackRescanApps() {
        val additionalData = mapOf(
            "reason" to if (prefs.androidLastVersion != Build.VERSION.RELEASE) "os_update" else "language_update"
        )
        analyticsLogger.logEvent(AnalyticsEvent.RESCAN_APPS, additionalData)
    }

    fun trackInstallCoreAppRetry() {
        analyticsLogger.logEvent(AnalyticsEvent.INSTALL_CORE_APP_RETRY)
    }

}
