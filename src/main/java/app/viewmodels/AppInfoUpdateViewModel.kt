package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.appinfo2.AppInfoManager
import app.intents.ProviderHolder
import com.garberia.launcher.models.AppInfo

/**
 * Delegates straight to the manager, so its LiveData reflects whatever updateAppInfos stores.
 */
internal class AppInfoUpdateViewModel constructor(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    private val coroutineContext: ProviderHolder
) : ViewModel() {
    fun getAppInfoLiveData() = appInfoManager.getAppInfoLiveData()

    /**
     * The list may hold null entries, which are passed through unchanged for the manager to
     * handle.
     */
    suspend fun updateAppInfos(appInfos: List<AppInfo?>) =
        appInfoManager.updateAppInfos(appInfos)
}
