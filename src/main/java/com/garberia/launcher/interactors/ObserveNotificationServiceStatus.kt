/*
 * Reports whether the given notification listener service is running by polling the system's
 * running-service list at a fixed interval, as a cold flow of booleans. Each poll stores its
 * result through SetNotificationListenerConnectionStatus. The flow then drops repeated values and
 * logs each change, raising an analytics event when the service is stopped although listener
 * access is granted.
 */
package com.garberia.launcher.interactors

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.service.notification.NotificationListenerService
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.isNotificationListenerAccessGranted
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import timber.log.Timber

class ObserveNotificationServiceStatus @Inject constructor(
    @ApplicationContext private val context: Context,
    private val activityManager: ActivityManager,
    private val notificationManager: NotificationManager,
    private val notificationServiceClass: Class<out NotificationListenerService>,
    private val setNotificationListenerConnectionStatus: SetNotificationListenerConnectionStatus,
    private val analyticsLogger: AnalyticsLogger,
) {
    private suspend fun isNotificationServiceRunning(): Boolean = withContext(Dispatchers.IO) {
        // Integer.MAX_VALUE keeps the list from being truncated; a match compares fully qualified
        // class names.
        activityManager.getRunningServices(Integer.MAX_VALUE).any {
            notificationServiceClass.name == it.service.className
        }
    }

    operator fun invoke(
        delayDurationMs: Long = 60000L,
    ): Flow<Boolean> {
        // Polls the running services list periodically
        return flow {
            while (true) {
                val isEnabled = isNotificationServiceRunning()
                emit(isEnabled)
                // Runs after emit returns, so after downstream handling, and on every poll:
                // distinctUntilChanged sits after this loop.
                setNotificationListenerConnectionStatus.setEnabled(isEnabled)
                delay(delayDurationMs)
            }
        }
            .distinctUntilChanged()
            .onEach {
                Timber.v("Notification service running: $it")

                // For example, a first value of false with access still granted logs the event
                // once.
                if (!it &&
                    notificationManager.isNotificationListenerAccessGranted(
                        context,
                        notificationServiceClass
                    )
                ) {
                    analyticsLogger.log(AnalyticsEvents.NOTIFICATION_SERVICE_NOT_RUNNING_DETECTED)
                }
            }
    }
}
