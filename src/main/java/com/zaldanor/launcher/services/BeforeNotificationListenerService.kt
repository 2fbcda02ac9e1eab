/*
 * Watches posted notifications and, while the system listener is connected, decides per
 * notification whether to cancel and queue it, let it through with an optional sound or vibration
 * hint, or only report it, based on the current NotificationFilterLevel. The service is its own
 * LifecycleOwner so it can observe the mode LiveData from the injected NotificationFilter;
 * onChanged feeds setNotificationMode, which also pushes the mode to NotificationEffects.
 * Connection callbacks toggle listenerConnected, publish the connection state and log it to
 * analytics. Each posted notification is classified inside a coroutine on the secondaryProvider
 * dispatcher, and every outcome goes through logNotificationCaptured for analytics.
 */
package com.zaldanor.launcher.services

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import app.intents.ProviderHolder
import app.launcher.notifications.NotificationFilter
import app.notification2.isDoNotDisturbOn
import app.notification2.isNonDismissible
import app.settings.NotificationFilterLevel
import app.util.hasProfileOwnerAdmin
import app.util.isCurrentUser
import app.util3.clearListenerHints
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.extensions.logString
import com.garberia.launcher.common.extensions.withExceptionLogged
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.notifications.NotificationEffects
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class BeforeNotificationListenerService : BaseNotificationService(), LifecycleOwner, Observer<NotificationFilterLevel> {

    @Inject
    lateinit var serviceModel: NotificationFilter

    @Inject
    lateinit var dispatchers: ProviderHolder

    @Inject
    lateinit var notificationEffects: NotificationEffects

    /**
     * Assigned in onCreate; reading lifecycle before then throws because the property is lateinit.
     */
    private lateinit var lifecycleRegistry: LifecycleRegistry

    private lateinit var notificationManager: NotificationManager
    private lateinit var audioManager: AudioManager
    private var ringtoneUri: Uri? = null
    /**
     * True only between onListenerConnected and onListenerDisconnected; it gates
     * posted-notification handling, hint updates and effect updates in setNotificationMode.
     */
    private var listenerConnected = false

    /**
     * The SupervisorJob keeps one failing launch from cancelling the scope's other coroutines;
     * creation is deferred until first use because dispatchers is injected.
     */
    private val scope by lazy {
        CoroutineScope(dispatchers.secondaryProvider + SupervisorJob())
    }

    /**
     * Stays NORMAL until the LiveData delivers a value to onChanged.
     */
    private var notificationMode: NotificationFilterLevel = NotificationFilterLevel.NORMAL

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        // Stepping straight to RESUMED makes this owner active, so the observe call below can
        // deliver values without waiting for further lifecycle events.
        lifecycleRegistry = LifecycleRegistry(this).apply {
            currentState = Lifecycle.State.CREATED
            currentState = Lifecycle.State.STARTED
            currentState = Lifecycle.State.RESUMED
        }
        listenerConnected = false

        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Reported as disconnected until the system actually binds the listener.
        serviceModel.notificationListenerConnectionLiveData.setEnabled(false)
        // The service is both owner and observer, so mode updates arrive in onChanged.
        serviceModel.notificationModeLiveData.observe(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Moving to DESTROYED makes LiveData drop the observer registered in onCreate.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onListenerConnected() {
        Timber.d("NotificationListenerService-Connected")
        super.onListenerConnected()
        listenerConnected = true
        // Applies the mode stored while disconnected, since setNotificationMode skips effect
        // updates until now.
        notificationEffects.updateNotificationEffects(this, notificationMode)

        val params = "active" to true
        serviceModel.analyticsLogger.log(AnalyticsEvents.NOTIFICATIONS_LISTENER, mapOf(params))
        serviceModel.notificationListenerConnectionLiveData.setEnabled(true)
    }

    override fun onListenerDisconnected() {
        Timber.d("NotificationListenerService-Disconnected")
        super.onListenerDisconnected()
        listenerConnected = false
        // With the listener gone, effects are switched back on, as this service can no longer
        // manage them.
        notificationEffects.enableNotificationEffects(this)

        val params = "active" to false
        serviceModel.analyticsLogger.log(AnalyticsEvents.NOTIFICATIONS_LISTENER, mapOf(params))
        serviceModel.notificationListenerConnectionLiveData.setEnabled(false)
    }

    override fun onListenerHintsChanged(hints: Int) {
        runCatching {
            // Because && binds tighter than ||, this reads (NORMAL and hints enabled) or QUIET,
            // gated on being connected, which is the same test onNotificationPosted uses to
            // disable effects; for example NORMAL with hints off gives false.
            val ios = listenerConnected && (notificationMode == NotificationFilterLevel.NORMAL && isHintsEnabled() || notificationMode == NotificationFilterLevel.QUIET)
            notificationEffects.tryToDisableAgain(this, hints, ios)
        }.withExceptionLogged()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?) {
        super.onNotificationPosted(sbn, rankingMap)

        // Notifications arriving before the connection callback, or null ones, are ignored
        // entirely.
        if (!listenerConnected || null == sbn) return

        // When another launcher is the default, hints are cleared and no filtering or logging
        // happens.
        if (serviceModel.isOtherLauncherDefault()) {
            Timber.d("ACME HOME is NOT DEFAULT LAUNCHER")
            clearListenerHints()
            return
        }

        // In PARTY mode neither branch matches, so effects are left as they were.
        if (notificationMode == NotificationFilterLevel.NORMAL && isHintsEnabled() || notificationMode == NotificationFilterLevel.QUIET) {
            notificationEffects.disableNotificationEffects(this)
        } else if (notificationMode == NotificationFilterLevel.NORMAL && !isHintsEnabled()) {
            notificationEffects.enableNotificationEffects(this)
        }

        // Checks run in a fixed order: DND-exception category, then hidden app, then unknown app,
        // and only then the mode-specific handling.
        scope.launch(dispatchers.secondaryProvider) {
            val appInfo = serviceModel.findAppInfo(sbn)
            // Notifications in an exception category are only logged, never cancelled.
            if (serviceModel.isDndException(sbn.notification.category)) {
                Timber.v(
                    "Ignoring notification with category override [" + sbn.notification.category + "]"
                )
                logNotificationCaptured(sbn, false, appInfo)
                return@launch
            }
            // A hidden app's notification is cancelled outright, without being queued, unless
            // hidden apps are allowed.
            if (appInfo != null && appInfo.hidden && !isHiddenAllowed()) {
                Timber.v(
                    "Ignoring hidden notification " + sbn.logString() + " priority [" + sbn.notification.priority + "]"
                )
                logNotificationCaptured(sbn, false, appInfo)
                cancelByKey(sbn.key)
                return@launch
            }
            // A notification with no matching AppInfo is left alone and logged with null info,
            // which logNotificationCaptured then does not report.
            if (appInfo == null && !isUnknownAppAllowed()) {
                Timber.v(
                    "Not filtering unknown app / system app notification " + sbn.logString()
                )
                logNotificationCaptured(sbn, false, null)
                return@launch
            }

            when (notificationMode) {
                NotificationFilterLevel.PARTY -> {
                    Timber.d("PARTY MODE: Notification " + sbn.logString() + " arrived")
                    logNotificationCaptured(sbn, false, appInfo)
                }

                // NORMAL work runs in a nested launch on the same scope, so the outer coroutine
                // finishes immediately.
                NotificationFilterLevel.NORMAL -> scope.launch(dispatchers.secondaryProvider) {

                    // The current filter settings allow this package
                    if (serviceModel.isAppAllowed(appInfo)) {
                        // Allowed apps in an excluded category are cancelled and queued, except
                        // notifications from the system UI package.
                        if (serviceModel.isExcludedCategory(sbn) && sbn.packageName != "com.android.systemui") {
                            Timber.d("Filtering notification " + sbn.logString())
                            queueNotification(sbn)
                            logNotificationCaptured(sbn, true, appInfo)
                        } else {
                            Timber.d("Filtered " + sbn.logString() + " but not recognized")
                            playHint(
                                sbn,
                                false
                            )
                            logNotificationCaptured(sbn, false, appInfo)
                        }
                    } else {
                        Timber.d(
                            "Ignoring notification " + sbn.logString() + " priority [" + sbn.notification.priority + "]"
                        )
                        // For apps that are not allowed, sound and vibration are played only when
                        // the hints setting is on.
                        if (!isHintsEnabled()) {
                            Timber.d("System handling the " + sbn.logString())
                            logNotificationCaptured(sbn, false, appInfo)
                        } else {
                            Timber.d("Acme Home handling the " + sbn.logString())
                            playHint(sbn, true)
                            logNotificationCaptured(sbn, false, appInfo)
                        }
                    }
                }

                // QUIET queues excluded-category notifications unless the package is listed;
                // everything else gets a hint without sound or vibration.
                NotificationFilterLevel.QUIET -> {
                    if (serviceModel.isExcludedCategory(sbn) && !serviceModel.isPackageListed(
                            sbn.packageName
                        )
                    ) {
                        Timber.d("Filtering notification " + sbn.logString())
                        queueNotification(sbn)
                        logNotificationCaptured(sbn, true, appInfo)
                    } else {
                        Timber.d("Ignoring notification " + sbn.logString() + " priority [" + sbn.notification.priority + "]"
                        )
                        playHint(sbn, false)
                        logNotificationCaptured(sbn, false, appInfo)
                    }
                }

                else -> Unit
            }
        }
    }

    override fun onChanged(mode: NotificationFilterLevel) {
        setNotificationMode(mode)
    }

    /**
     * Nothing happens unless shouldNotify approves; the NORMAL not-allowed branch is the only
     * caller here passing true, so only it can trigger sound or vibration.
     */
    fun playHint(sbn: StatusBarNotification, playSoundAndVibration: Boolean) {
        if (serviceModel.shouldNotify(sbn)) {
            Timber.d("playing hint for notification [" + sbn.key + "]")
            // The notification time is recorded on the primaryProvider dispatcher, separate from
            // the classification work.
            scope.launch(dispatchers.primaryProvider) { serviceModel.markNotificationTime(sbn.key) }

            if (playSoundAndVibration && isHintsEnabled()) {
                applyNotificationEffects(sbn)
            }
        }
    }

    private fun applyNotificationEffects(sbn: StatusBarNotification) {
        runCatching {
            val filter = notificationManager.currentInterruptionFilter
            val isDnd = notificationManager.isDoNotDisturbOn
            Timber.d(
                "ANDROID DnD State = " + filter + " isDND? " + isDnd + " and audio ringer mode " + audioManager.ringerMode
            )

            // Under DND nothing is played; with the priority-only filter the listener hints are
            // also cleared.
            if (isDnd) {
                if (filter == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                    clearListenerHints()
                }
            } else if (!serviceModel.isPackageListed(sbn.packageName)) {
                // The ringtone is resolved from the default notification URI on every call, and a
                // null URI or ringtone skips sound but not vibration.
                val ringtone: Ringtone? = ringtoneUri?.let { RingtoneManager.getRingtone(applicationContext, it) }
                if (ringtone != null && isRingEnabled()) {
                    notificationEffects.playRingtone(ringtone, sbn.notification.priority)
                }
                if (isVibrateEnabled()) {
                    notificationEffects.vibrate(sbn.packageName, sbn.notification.priority)
                }
            } else {
                Timber.d("DON'T VIBRATE FOR PACKAGE EXCEPTION " + sbn.packageName)
            }
        }.withExceptionLogged()
    }

    /**
     * Cancels the provided [sbn] notification when the service model allows it, then queues it up.
     */
    private suspend fun queueNotification(sbn: StatusBarNotification) {
        // Cancellation happens only when isSupported is true; the notification is handed to
        // shouldKeep either way.
        if (serviceModel.isSupported()) {
            Timber.d("Canceling notification [" + sbn.packageName + "]")
            cancelByKey(sbn.key)
        }

        // The result is used only in the log line below.
        val success = serviceModel.shouldKeep(sbn)
        Timber.v(
            "Queuing notification " + sbn.logString() + " successful [" + success + "]"
        )
    }

    private fun isVibrateEnabled(): Boolean = serviceModel.filterSettings.unfilteredVibrationEnabled

    private fun isHiddenAllowed(): Boolean = serviceModel.filterSettings.allowHiddenApps

    private fun isUnknownAppAllowed(): Boolean = serviceModel.filterSettings.allowSystemAppsFiltering

    private fun isHintsEnabled(): Boolean = serviceModel.filterSettings.unfilteredOverrideHapticsEnabled

    private fun isRingEnabled(): Boolean = serviceModel.filterSettings.unfilteredSoundEnabled

    /**
     * Effects are updated before the field changes and only while connected; otherwise
     * onListenerConnected applies the stored mode later.
     */
    fun setNotificationMode(notificationMode: NotificationFilterLevel) {
        if (listenerConnected) {
            notificationEffects.updateNotificationEffects(this, notificationMode)
        }

        this.notificationMode = notificationMode
    }

    private fun logNotificationCaptured(sbn: StatusBarNotification, filtered: Boolean, info: AppInfo?) {
        // Non-dismissible notifications are never reported.
        if (sbn.isNonDismissible) return
        scope.launch(dispatchers.primaryProvider) {
            // The template extra is matched by substring and the first match wins, so a value
            // ending in "BigTextStyle" maps to "BigTextStyle", while a null or blank value gives
            // "Empty Type".
            val keyword: String? = sbn.notification?.extras?.getString("android.template")

            val notiType = if (!keyword.isNullOrBlank()) {
                when {
                    keyword.contains("BigTextStyle") -> "BigTextStyle"
                     keyword.contains("InboxStyle")->"InboxStyle"
                     keyword.contains("BigPictureStyle") ->"BigPictureStyle"
                     keyword.contains("MediaStyle")->"MediaStyle"
                     keyword.contains("MessagingStyle")->"MessagingStyle"
                     keyword.contains("DecoratedCustomViewStyle")->"DecoratedCustomViewStyle"
                    else -> "Unknown"
                }
            } else {
                "Empty Type"
            }

            // Only notifications with a known AppInfo produce an event.
            if (info != null) {
                val launcherFilteringMode =  when (notificationManager.currentInterruptionFilter) {
                    NotificationManager.INTERRUPTION_FILTER_ALL -> {
                        "Normal interruption filter"
                    }
                    NotificationManager.INTERRUPTION_FILTER_PRIORITY -> {
                        " Priority interruption filter"
                    }
                    NotificationManager.INTERRUPTION_FILTER_NONE -> {
                        "No interruptions filter"
                    }
                    NotificationManager.INTERRUPTION_FILTER_ALARMS -> {
                        "Alarms only interruption filter"
                    }
                    else -> {
                        "Unknown or Unavailable"
                    }
                }
                val params: MutableMap<String, Any> = LinkedHashMap()
                params["package"] = info.packageName
                params["app_name"] = info.label
                params["activityname"] = info.activityName
                params["app_filtering_configuration"] = if (info.filter) "Filtered" else "Unfiltered"
                params["notification_type"] = notiType
                // Holds the filtered flag, which is true only on the branches that queue the
                // notification.
                params["app_unfiltered"] = filtered.toString()
                params["launcher_filtering_mode"] = launcherFilteringMode
                // True when the notification belongs to the current user and no profile-owner
                // admin is present.
                params["is_profile_owner_app"] = sbn.user.isCurrentUser && !this@BeforeNotificationListenerService.hasProfileOwnerAdmin()
                Timber.d("AnalyticsEvents.NOTIFICATION_CAPTURED -> $params")
                // The debug log above is always written, but the event is sent only when remote
                // config enables reporting.
                if (serviceModel.remoteConfigHelper.notificationEventReportingEnabled) {
                    serviceModel.analyticsLogger.log(AnalyticsEvents.NOTIFICATION_CAPTURED, params)
                }
            }
        }
    }

    /**
     * Any exception from cancelNotification is logged instead of propagated, so the calling
     * coroutine carries on to its logging step.
     */
    private fun cancelByKey(sbnKey: String) {
        runCatching {
            cancelNotification(sbnKey)
        }.withExceptionLogged()
    }
}
