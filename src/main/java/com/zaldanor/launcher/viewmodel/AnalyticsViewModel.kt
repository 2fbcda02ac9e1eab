/*
 * Turns launcher UI actions (app launches, notification dismissals and clears, onboarding steps,
 * app rescans and prompt button taps) into analytics events, each with a string-keyed parameter
 * map that is handed to AnalyticsLogger. Methods that need lookups or preference reads run in
 * viewModelScope on coroutineContext.primaryProvider, so their logging is asynchronous and is
 * cancelled with the ViewModel. trackNotificationAllClear is a suspend function and must be called
 * from a coroutine. The remaining events are logged synchronously on the caller's thread. Prefs
 * supplies the recent-app keys, the filter mode and the last seen OS version, and AppInfoManager
 * resolves the package and uid of a notification into AppInfo records.
 */
package com.zaldanor.launcher.viewmodel

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.interactors.TrackAppLaunchForRecents
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.models.NotificationInfo
import com.garberia.launcher.onboarding.OnboardingGuide
import com.garberia.launcher.persistence.extensions.appFilterMode
import com.garberia.launcher.values.shortcuts.ShortcutType
import com.zaldanor.launcher.models.ActionButton
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.util.timeAgoDDMMSS
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * These are the parameter names and values sent with events, so changing a string changes what the
 * analytics backend receives; KEY_UNFILTERED carries a boolean string for app launches but a count
 * in trackNotificationsCount.
 */
private const val KEY_PACKAGE = "package"
private const val KEY_ACTIVITYNAME = "activityname"
private const val KEY_APP_NAME = "app_name"
private const val KEY_UNFILTERED = "unfiltered"
private const val KEY_SORT_TYPE = "sort_type"
private const val KEY_RECENT = "recent"
private const val KEY_COUNT_OF_INSTALLED_APPS = "count_of_installed_apps"
private const val KEY_SHORTCUT = "shortcut"
private const val KEY_IS_PROFILE_OWNER_APP = "is_profile_owner_app"
private const val KEY_APP_LIST_COUNT = "app_list_count"
private const val KEY_AGE_OF_OLDEST_NOTIFICATION = "age_of_oldest_notification"
private const val KEY_AGE_OF_YOUNGEST_NOTIFICATION = "age_of_youngest_notification"
private const val KEY_COUNT_OF_FILTERED_NOTIFICATIONS = "count_of_filtered_notifications"
private const val KEY_HOMESCREEN_APP = "homescreen_app"
private const val KEY_RECENTLY_USED_APP = "recently_used_app"
private const val KEY_AGE_OF_NOTIFICATION = "age_of_notification"
private const val SOURCE = "source"
private const val NOTIFICATIONS_VIEW = "notifications_view"
private const val KEY_NUMBER_OF_APPS_FILTERED = "number_of_apps_filtered"
private const val KEY_NUMBER_OF_APPS_UNFILTERED = "number_of_apps_unfiltered"
private const val KEY_TOTAL_NUMBER_OF_APPS = "total_number_of_apps"
private const val KEY_EVENT = "event"
private const val KEY_REASON = "reason"
private const val REASON_OS_UPDATE = "os_update"
private const val REASON_LANGUAGE_UPDATE = "language_update"
private const val KEY_ACTION = "action"
private const val ACTION_NO = "no"
private const val ACTION_NEVER = "never"
private const val ACTION_YES = "yes"

class AnalyticsViewModel @Inject constructor(
    internal val prefs: Prefs,
    private val appInfoManager: AppInfoManager,
    private val coroutineContext: CoroutineContextProvider,
    internal val analyticsLogger: AnalyticsLogger,
    private val trackAppLaunchForRecents: TrackAppLaunchForRecents,
) :
    ViewModel() {
    /**
     * If no app is found with the given parameters, returns null.
     */
    internal suspend fun findAllAppInfo(packageName: String, uid: Int): List<AppInfo>? {
        // takeIf turns an empty result into null, so callers can chain with ?. and treat "no
        // match" and "no apps" the same way.
        return appInfoManager.readByPackageNameAndUid(packageName, uid).takeIf { it.isNotEmpty() }
    }

    /**
     * If multiple apps are found, returns the first one in the list.
     *
     * If no app is found with the given parameters, returns null.
     */
    internal suspend fun findAppInfo(packageName: String, uid: Int) =
        appInfoManager.readByPackageNameAndUid(packageName, uid).firstOrNull()

    /**
     * Runs in viewModelScope without primaryProvider, unlike the other coroutine launches here;
     * the call is fire-and-forget and is dropped if the ViewModel is cleared first.
     */
    fun trackAppLaunch(id: Int) {
        viewModelScope.launch {
            trackAppLaunchForRecents(id)
        }
    }

    fun trackAppScreenAppLaunch(appInfo: AppInfo, totalInstalled: Int, isProfileOwnerApp: Boolean) {
        viewModelScope.launch(coroutineContext.primaryProvider) {
            val params = mutableMapOf<String, Any>().apply {
                put(KEY_PACKAGE, appInfo.packageName)
                put(KEY_ACTIVITYNAME, appInfo.activityName)
                put(KEY_APP_NAME, appInfo.label)
                // Inverted: the value is "true" when appInfo.filter is false.
                put(KEY_UNFILTERED, (!appInfo.filter).toString())
                put(KEY_SORT_TYPE, prefs.appFilterMode.name)
                // Recent status is a membership test of the package/activity/uid key from
                // AppInfo.computeKey in prefs.recentAppIds, so the same activity under another
                // user profile (different uid) counts separately.
                put(
                    KEY_RECENT, prefs.recentAppIds.contains(
                        AppInfo.computeKey(
                            appInfo.packageName,
                            appInfo.activityName,
                            appInfo.uid
                        )
                    ).toString()
                )
                put(KEY_COUNT_OF_INSTALLED_APPS, totalInstalled.toString())
                put(KEY_SHORTCUT, (appInfo.shortcutType == ShortcutType.BROWSER).toString())
                // This is the only non-String value, which is why the map is typed String to Any.
                put(KEY_IS_PROFILE_OWNER_APP, isProfileOwnerApp)
            }
            Timber.d("APP_SCREEN_APP_OPEN -> $params")
            analyticsLogger.log(AnalyticsEvents.APP_SCREEN_APP_OPEN, params)
        }
    }

    fun trackHomeScreenAppLaunch(
        appInfo: AppInfo,
        appListCount: Int,
        totalInstalled: Int,
        isProfileOwnerApp: Boolean
    ) {
        viewModelScope.launch(coroutineContext.primaryProvider) {
            // mapOf infers a String-to-Any map because of the Boolean value; unlike the app-screen
            // event, this one sends the list count but no sort type, recent flag or shortcut flag.
            val params = mapOf(
                KEY_PACKAGE to appInfo.packageName,
                KEY_ACTIVITYNAME to appInfo.activityName,
                KEY_APP_NAME to appInfo.label,
                KEY_UNFILTERED to (!appInfo.filter).toString(),
                KEY_APP_LIST_COUNT to appListCount.toString(),
                KEY_COUNT_OF_INSTALLED_APPS to totalInstalled.toString(),
                KEY_IS_PROFILE_OWNER_APP to isProfileOwnerApp
            )
            Timber.d("HOME_SCREEN_APP_OPEN -> $params")
            analyticsLogger.log(AnalyticsEvents.HOME_SCREEN_APP_OPEN, params)
        }
    }

    fun trackInstallNotificationAccessUserRequest() {
        analyticsLogger.log(AnalyticsEvents.INSTALL_NOTIFICATION_ACCESS_USER_REQUEST)
    }

    suspend fun trackNotificationAllClear(allNotifications: List<NotificationInfo>?) {
        withContext(coroutineContext.primaryProvider) {
            // A null or empty list logs nothing, so no event is sent when there was nothing to
            // clear.
            allNotifications?.takeIf { it.isNotEmpty() }?.let { notifications ->
                val params = mutableMapOf<String, String>().apply {
                    val nowInMillis = System.currentTimeMillis()
                    val oldestTimeAgo =
                        timeAgoDDMMSS(nowInMillis, notifications.last().timestamp)
                    val youngestTimeAgo =
                        timeAgoDDMMSS(nowInMillis, notifications.first().timestamp)
                    put(KEY_AGE_OF_OLDEST_NOTIFICATION, oldestTimeAgo)
                    put(KEY_AGE_OF_YOUNGEST_NOTIFICATION, youngestTimeAgo)
                    put(KEY_COUNT_OF_FILTERED_NOTIFICATIONS, notifications.size.toString())
                }
                Timber.d("NOTIFICATIONS_CLEAR_ALL -> $params")
                analyticsLogger.log(AnalyticsEvents.NOTIFICATIONS_CLEAR_ALL, params)
            }
        }
    }

    fun trackNotificationDismissed(
        notificationInfo: NotificationInfo,
        totalFiltered: Int
    ) {
        viewModelScope.launch(coroutineContext.primaryProvider) {
            val appName = notificationInfo.appName
            // Without an app name the first AppInfo for the package and uid is used; with one, the
            // entry whose label matches is preferred, because one package can expose several
            // launcher entries.
            val appInfo: AppInfo? = when {
                appName.isEmpty() -> {
                    findAppInfo(notificationInfo.packageName, notificationInfo.userUid)
                }
                else -> {
                    try {
                        // Get all AppInfo's for the same package and then filter
                        val allAppInfo =
                            findAllAppInfo(notificationInfo.packageName, notificationInfo.userUid)
                        // first throws NoSuchElementException when no label matches, and the catch
                        // falls back to the first entry for the package; when findAllAppInfo
                        // returns null the chain yields null directly, which matches what the
                        // fallback would return anyway.
                        allAppInfo
                            ?.first { appInfo ->
                                appInfo.label == appName
                            }
                    } catch (e: NoSuchElementException) {
                        // Fallback
                        findAppInfo(notificationInfo.packageName, notificationInfo.userUid)
                    }
                }
            }
            // If no AppInfo could be resolved, the dismissal is not logged at all.
            appInfo?.let {
                val params = mutableMapOf<String, String>().apply {
                    put(KEY_PACKAGE, it.packageName)
                    put(KEY_ACTIVITYNAME, it.activityName)
                    put(KEY_APP_NAME, it.label)
                    put(KEY_HOMESCREEN_APP, it.homeScreen.toString())
                    put(
                        KEY_RECENTLY_USED_APP, prefs.recentAppIds.contains(
                            AppInfo.computeKey(it.packageName, it.activityName, it.uid)
                        ).toString()
                    )
                    // Age is measured from the current wall-clock time back to the notification's
                    // timestamp.
                    put(
                        KEY_AGE_OF_NOTIFICATION,
                        timeAgoDDMMSS(
                            System.currentTimeMillis(), notificationInfo.timestamp
                        )
                    )
                    put(KEY_COUNT_OF_FILTERED_NOTIFICATIONS, totalFiltered.toString())
                }
                Timber.d("NOTIFICATION_SINGLE_DISMISS -> $params")
                analyticsLogger.log(AnalyticsEvents.NOTIFICATION_SINGLE_DISMISS, params)
            }
        }
    }

    fun trackNotificationOkClicked() {
        analyticsLogger.log(AnalyticsEvents.INSTALL_NOTIFICATION_SCREEN_INTRO)
    }

    fun trackNotificationServiceHelpClicked() {
        analyticsLogger.log(
            AnalyticsEvents.NOTIFICATIONS_HELP_CLICKED,
            mapOf(SOURCE to NOTIFICATIONS_VIEW)
        )
    }

    /**
     * Only a one-entry map is built here, but it is still logged from a coroutine on
     * primaryProvider, so it runs after this call returns.
     */
    fun trackNotificationsScreenOpened(filteredNotificationCount: Int) {
        viewModelScope.launch(coroutineContext.primaryProvider) {
            val params = mutableMapOf<String, String>().apply {
                put(KEY_COUNT_OF_FILTERED_NOTIFICATIONS, filteredNotificationCount.toString())
            }
            analyticsLogger.log(AnalyticsEvents.NOTIFICATION_SCREEN_OPENED, params)
        }
    }

    /**
     * Both counts are sent as strings; here KEY_UNFILTERED names the unfiltered count rather than
     * a true/false flag.
     */
    fun trackNotificationsCount(filteredCount: Int, unfilteredCount: Int) {
        analyticsLogger.log(
            AnalyticsEvents.NOTIFICATION_CAPTURED,
            mapOf(KEY_COUNT_OF_FILTERED_NOTIFICATIONS to "$filteredCount", KEY_UNFILTERED to "$unfilteredCount")
        )
    }

    fun trackNotificationsSettingsOpened() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_FILTER_PREFERENCE_ENTRY, mapOf(SOURCE to NOTIFICATIONS_VIEW))
    }

    fun trackNotificationsExpanded() {
        analyticsLogger.log(AnalyticsEvents.NOTIFICATIONS_LISTENER, mapOf(KEY_ACTION to "expanded"))
    }

    fun trackGetStartedClicked() {
        analyticsLogger.log(AnalyticsEvents.INSTALL_ONBOARD_GET_STARTED)
    }

    fun trackRestartConfirmed() {
        analyticsLogger.log(AnalyticsEvents.BACKUP_RESTORE_RESTART_TRIGGERED)
    }

    /**
     * The unfiltered count is derived by subtraction: totalApps 40 and totalSelected 15 give
     * filtered "15", unfiltered "25" and total "40".
     */
    fun trackOnboardingDone(totalApps: Int, totalSelected: Int) {
        val params = mutableMapOf<String, String>().apply {
            put(KEY_NUMBER_OF_APPS_FILTERED, "$totalSelected")
            put(KEY_NUMBER_OF_APPS_UNFILTERED, "${totalApps - totalSelected}")
            put(KEY_TOTAL_NUMBER_OF_APPS, "$totalApps")
        }
        analyticsLogger.log(AnalyticsEvents.INSTALL_NOTIFICATION_FILTER_USER_UPDATE2, params)
    }

    fun trackOnboardingDropDownDismissed() {
        analyticsLogger.log(AnalyticsEvents.INSTALL_NOTIFICATION_FILTER_USER_UPDATE1)
    }

    fun trackOnboardingGuideEvent(event: OnboardingGuide.Event) {
        analyticsLogger.log(AnalyticsEvents.ONBOARDING_GUIDE_EVENT, mapOf(KEY_EVENT to event.value))
    }

    fun trackRescanApps() {
        val reason = when {
            // Any mismatch between the stored version and Build.VERSION.RELEASE is reported as an
            // OS update, and every other rescan is attributed to a language change; this method
            // only reads androidLastVersion and never updates it.
            prefs.androidLastVersion != Build.VERSION.RELEASE -> REASON_OS_UPDATE
            else -> REASON_LANGUAGE_UPDATE
        }

        analyticsLogger.log(AnalyticsEvents.RESCAN_APPS, mapOf(KEY_REASON to reason))
    }

    @Deprecated("Will be removed with offline-mode changes")
    fun trackRetryMatching() {
        analyticsLogger.log(AnalyticsEvents.INSTALL_CORE_APP_RETRY)
    }

    fun trackSayThanksTapped(actionType: ActionButton.Type) {
        // Both prompt events share the same button-to-action mapping from toAction.
        val action = actionType.toAction()
        analyticsLogger.log(
            AnalyticsEvents.NOTIFICATION_SAY_THANKS_TAPPED,
            mapOf(KEY_ACTION to action)
        )
    }

    fun trackWhatsNewTapped(actionType: ActionButton.Type) {
        val action = actionType.toAction()
        analyticsLogger.log(
            AnalyticsEvents.NOTIFICATION_WHATS_NEW_TAPPED,
            mapOf(KEY_ACTION to action)
        )
    }

    /**
     * Maps button positions to the answers sent: START becomes "no", MIDDLE becomes "never" and
     * END becomes "yes". The when has no else branch, so a new Type value needs its own branch
     * here.
     */
    private fun ActionButton.Type.toAction() = when (this) {
        ActionButton.Type.START -> ACTION_NO
        ActionButton.Type.MIDDLE -> ACTION_NEVER
        ActionButton.Type.END -> ACTION_YES
    }
}
