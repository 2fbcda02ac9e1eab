/*
 * A thin ViewModel that passes app-info reads and writes straight to AppInfoManager, exposes the
 * list and a count as LiveData, and returns each write's Boolean result. The coroutine context
 * provider and notification-listener LiveData are public so that the screen can use them.
 */
package com.zaldanor.launcher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FolderAddToActivityViewModel
@Inject constructor(
    private val appInfoManager: AppInfoManager,
    val coroutineContext: CoroutineContextProvider,
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
) : ViewModel() {

    fun read(): LiveData<List<AppInfo>> {
        return appInfoManager.read()
    }

    fun count(): LiveData<Long> {
        return appInfoManager.notFilterCount()
    }

    // The whole list goes to the manager in a single insertAll call.
    suspend fun updateAll(list: List<AppInfo>): Boolean {
        return appInfoManager.insertAll(list)
    }

    suspend fun updateAppInfo(appInfo: AppInfo): Boolean {
        return appInfoManager.update(appInfo)
    }
}
