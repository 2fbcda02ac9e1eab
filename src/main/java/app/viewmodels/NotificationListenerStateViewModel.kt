/*
 * Declares a ViewModel that keeps the app info manager, analytics logger, provider holder and
 * notification listener connection live data as private constructor properties, with no members of
 * its own.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import com.garberia.launcher.AppInfoManager
import app.intents.ProviderHolder
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData

class NotificationListenerStateViewModel(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    private val coroutineContext: ProviderHolder,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData
) : ViewModel()
