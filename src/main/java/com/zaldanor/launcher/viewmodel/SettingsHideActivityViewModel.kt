/*
 * Passes app-list reads and writes through to AppInfoManager, with the same members and behaviour
 * as NotificationsFilterExceptionsViewModel. Observers take the manager's LiveData from read and
 * count; the suspend writes return its Boolean.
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

class SettingsHideActivityViewModel @Inject constructor(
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
     * Goes through insertAll, not update, for the whole list.
     */
    suspend fun updateAll(appInfoList: List<AppInfo>): Boolean {
        return appInfoManager.insertAll(appInfoList)
    }

    suspend fun toggleFilterException(appInfo: AppInfo): Boolean {
        // Invoked at once with the current value, so filter becomes its inverse on the passed
        // object before saving, and the object keeps the new value whatever update returns.
        ;{ it: Boolean ->
            // Toggle the filter flag
            appInfo.filter = !it
        }(appInfo.filter)
        return appInfoManager.update(appInfo)
    }
}
