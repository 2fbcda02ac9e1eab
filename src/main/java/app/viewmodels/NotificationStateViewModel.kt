package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.helpers.NotificationListenerConnectionLiveData
import app.intents.ProviderHolder
import app.appinfo2.AppInfoManager

/**
 * Holds its dependencies but declares no members, so nothing here reads them.
 */
class NotificationStateViewModel(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    private val coroutineContext: ProviderHolder,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
) : ViewModel() {

}
