/*
 * Exposes app-info reads as LiveData and forwards each change to AppInfoManager. Every suspending
 * write returns the manager's Boolean result. It also carries a coroutine context provider and a
 * notification-listener LiveData for its screen to use.
 */
package com.zaldanor.launcher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FirebasePresetWallpapersViewModel
@Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val analyticsLogger: AnalyticsLogger,
    val coroutineContext: CoroutineContextProvider,
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
) : ViewModel() {

    fun read(): LiveData<List<AppInfo>> {
        return appInfoManager.read()
    }

    fun count(): LiveData<Long> {
        return appInfoManager.notFilterCount()
    }

    fun readLauncherApps(): LiveData<List<AppInfo>> {
        return appInfoManager.launcherAppInfo()
    }

    suspend fun updateAll(list: List<AppInfo>): Boolean {
        return appInfoManager.insertAll(list)
    }

    suspend fun updateAppInfo(appInfo: AppInfo): Boolean {
        return appInfoManager.update(appInfo)
    }

    suspend fun toggleFilterException(appInfo: AppInfo): Boolean {
        // The filter flag is flipped in place before saving, so the caller's object holds the new
        // value whatever the update returns.
        appInfo.filter = !appInfo.filter
        appInfo.filter
        return appInfoManager.update(appInfo)
    }
}
