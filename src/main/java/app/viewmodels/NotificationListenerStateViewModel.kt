package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.appinfo2.AppInfoManager
import app.intents.ProviderHolder
import app.notificationlistener.NotificationListenerConnectionLiveData

/**
 * Takes the same dependencies as NotificationListenerViewModel and declares no members of its own.
 */
class NotificationListenerStateViewModel(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    private val coroutineContext: ProviderHolder,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData
) : ViewModel()
