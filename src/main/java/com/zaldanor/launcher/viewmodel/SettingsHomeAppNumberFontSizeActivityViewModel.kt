/*
 * Wraps AppInfoManager for this settings screen. It offers both the full app list and the
 * launcher-app list, plus the unfiltered count, as LiveData, and per-app or bulk saves whose
 * Boolean comes from the manager.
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

class SettingsHomeAppNumberFontSizeActivityViewModel @Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    val coroutineContext: CoroutineContextProvider,
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
) : ViewModel() {
    fun read(): LiveData<List<AppInfo>> {
        return appInfoManager.read()
    }

    /**
     * Comes from launcherAppInfo, a separate query from read; pick the one the screen needs.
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
        // Flips the flag in place (false becomes true) before update, so the caller's AppInfo
        // changes even when the save fails.
        ;{ it: Boolean ->
            // Toggle the filter flag
            appInfo.filter = !it
        }(appInfo.filter)
        return appInfoManager.update(appInfo)
    }
}
