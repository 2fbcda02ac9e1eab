/*
 * Passes app-list reads and writes straight to AppInfoManager and adds only a filter-flag toggle;
 * reads return the manager's LiveData for observers, and the suspend writes return its Boolean
 * result.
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

class NotificationsFilterExceptionsViewModel @Inject constructor(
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

    suspend fun updateAppInfo(appInfo: AppInfo): Boolean {
        return appInfoManager.update(appInfo)
    }

    /**
     * Saves through insertAll rather than an update call, so the result is whatever insertAll
     * reports.
     */
    suspend fun updateAll(appInfoList: List<AppInfo>): Boolean {
        return appInfoManager.insertAll(appInfoList)
    }

    suspend fun toggleFilterException(appInfo: AppInfo): Boolean {
        // The lambda runs at once on the current flag, so filter flips in place on the caller's
        // object (true becomes false) before update runs, and it stays flipped even if update
        // returns false.
        ;{ it: Boolean ->
            // Toggle the filter flag
            appInfo.filter = !it
        }(appInfo.filter)
        return appInfoManager.update(appInfo)
    }
}
