/*
 * Wraps the app info manager for the UI: live app info is read from it, and new package details go
 * straight to it.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.z_2
import app.analytics.AnalyticsLogger
import app.appinfo2.AppInfoManager
import app.intents.ProviderHolder
import app.notification.NotificationListenerConnectionLiveData

class AppInfoViewModel(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    val coroutineContext: ProviderHolder,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
) : ViewModel() {

    fun getAppInfoLiveData(): z_2 = appInfoManager.getLiveAppInfo()

    /**
     * Must be called from a coroutine; it returns whatever the manager's processApps returns.
     */
    suspend fun processApps(newApps: List<PackageInfoDetails>) = appInfoManager.processApps(newApps)

}
