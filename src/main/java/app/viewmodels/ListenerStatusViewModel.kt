package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.notification.NotificationListenerConnectionLiveData

/**
 * Holds the listener connection data and analytics logger as public properties for its observers.
 */
class ListenerStatusViewModel(
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    val analyticsLogger: AnalyticsLogger,
) : ViewModel()
