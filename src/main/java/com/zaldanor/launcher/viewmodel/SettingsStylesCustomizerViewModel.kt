/*
 * Wraps AppInfoManager for the styles customizer. It exposes the full app list, the launcher-app
 * list and the unfiltered count as LiveData. It also provides suspend saves for one app or a whole
 * list, whose Boolean comes from the manager.
 */
package com.zaldanor.launcher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import javax.inject.Inject

class SettingsStylesCustomizerViewModel @Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    val coroutineContext: CoroutineContextProvider,
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
) : ViewModel() {
    fun read(): LiveData<List<AppInfo>> {
        return appInfoManager.read()
    }

    /**
     * Comes from launcherAppInfo, not read, so it can differ from the full list.
     */
    fun readLauncherApps(): LiveData<List<AppInfo>> {
        return appInfoManager.launcherAppInfo()
    }

    fun count(): LiveData<Long> {
        return appInfoManager.notFilterCount()
    }

    suspend fun updateAppInfo(appInfo: AppInfo): Boolean {
        return appInfoManager.update(appInfo)
    }

    suspend fun updateAll(appInfoList: List<AppInfo>): Boolean {
        return appInfoManager.insertAll(appInfoList)
    }

    suspend fun toggleFilterException(appInfo: AppInfo): Boolean {
        // Called at once with the current flag, so filter is inverted on the passed object (true
        // becomes false) before update, and stays inverted if update fails.
        ;{ it: Boolean ->
            // Toggle the filter flag
            appInfo.filter = !it
        }(appInfo.filter)
        return appInfoManager.update(appInfo)
    }
}
