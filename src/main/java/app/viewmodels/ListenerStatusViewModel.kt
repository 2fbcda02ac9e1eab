/*
 * Holds no logic; it only exposes the listener connection live data and the analytics logger as
 * public properties.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData

class ListenerStatusViewModel(
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    val analyticsLogger: AnalyticsLogger,
) : ViewModel()
