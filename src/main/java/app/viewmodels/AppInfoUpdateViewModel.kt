package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import com.garberia.launcher.AppInfoManager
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
    fun getAppInfoLiveData() = appInfoManager.read()

    /**
     * The list may hold null entries, which are dropped before the manager stores the rest.
     */
    suspend fun updateAppInfos(appInfos: List<AppInfo?>) =
        appInfoManager.update(appInfos.filterNotNull())
}
