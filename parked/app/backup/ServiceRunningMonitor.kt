/*
 * Polls the running-services list on a fixed interval for the notification service class and emits
 * only changes in whether it runs. Each poll runs on the IO dispatcher, writes the result to the
 * listener toggle, then waits. Each change is logged, and a not-running state while listener
 * access is still allowed is reported to analytics.
 */
package app.backup

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.logging.Logger
import app.notifications.NotificationListenerToggle
import app.util.ServiceChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class ServiceRunningMonitor(
    private val context: Context,
    private val activityManager: ActivityManager,
    private val notificationManager: NotificationManager,
    private val notificationServiceClass: Class<*>,
    private val setNotificationListenerConnectionStatus: NotificationListenerToggle,
    private val analyticsLogger: AnalyticsLogger,
) {
    fun observeServiceRunning(interval: Long) = flow {
        // Int.MAX_VALUE puts no cap on the returned list, and the match is by fully qualified
        // class name.
        var running = withContext(Dispatchers.IO) {
            @Suppress("DEPRECATION")
            activityManager.getRunningServices(Int.MAX_VALUE).any { notificationServiceClass.name == it.service.className }
        }
        while (true) {
            emit(running)
            // This runs after emit returns, so the toggle is refreshed on every poll, even when
            // the value is a repeat that distinctUntilChanged drops.
            setNotificationListenerConnectionStatus.enabled = running
            delay(interval)
            running = withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                activityManager.getRunningServices(Int.MAX_VALUE).any { notificationServiceClass.name == it.service.className }
            }
        }
    }.distinctUntilChanged().onEach {
        Logger.log("Notification service running: $it")
        // Report when the service is not running although the listener check passes
        if (!it && ServiceChecker.isNotificationListenerAllowed(notificationManager, context, notificationServiceClass)) {
            analyticsLogger.logEvent(AnalyticsEvent.NOTIFICATION_SERVICE_NOT_RUNNING_DETECTED)
        }
    }
}
