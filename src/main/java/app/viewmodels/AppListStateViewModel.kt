/*
 * Exposes the app list that AppInfoManager reads as LiveData, and hands a caller-supplied list
 * back to the manager's suspend update. The analytics logger and notification listener live data
 * are only held as constructor values.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import app.intents.ProviderHolder
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.models.AppInfo

class AppListStateViewModel(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    val coroutineContext: ProviderHolder,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
) : ViewModel() {

    /**
     * The getter calls read() on every access instead of storing one LiveData in a field.
     */
    val appsLiveData: androidx.lifecycle.LiveData<List<AppInfo>>
        get() = appInfoManager.read()

    suspend fun refreshApps(sortApps: List<AppInfo>) =
        appInfoManager.update(sortApps)

}
