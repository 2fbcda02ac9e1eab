/*
 * Declares a view model with no members of its own, holding the app manager, analytics logger,
 * provider holder and notification listener live data as private constructor values.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import app.intents.ProviderHolder
import com.garberia.launcher.AppInfoManager

class NotificationStateViewModel(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    private val coroutineContext: ProviderHolder,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
) : ViewModel() {

}
