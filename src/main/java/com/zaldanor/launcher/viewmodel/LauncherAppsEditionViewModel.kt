/*
 * Manages which apps are on the home screen, capped by a remote-config maximum. The mapping in
 * countAndMax caches the latest count, and addToHomeScreen and canAdd read that cache. The
 * LiveData must therefore be observed first, or count stays 0.
 */
package com.zaldanor.launcher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.helpers.RemoteConfigHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LauncherAppsEditionViewModel
@Inject
constructor(
    remoteConfigHelper: RemoteConfigHelper,
    private val appInfoManager: AppInfoManager,
    val analyticsLogger: AnalyticsLogger,
    val coroutineContext: CoroutineContextProvider,
) : ViewModel() {

    // Read once at construction, so later remote config changes do not affect this instance.
    private val max = remoteConfigHelper.homeScreenMax
    private var count: Long = 0

    fun read(): LiveData<List<AppInfo>> {
        return appInfoManager.read()
    }

    fun countAndMax(): LiveData<Pair<Long, Long>> =
        appInfoManager.homeScreenCount().map { count ->
            this.count = count
            count to max
        }

    suspend fun addToHomeScreen(appInfo: AppInfo): Boolean {
        appInfo.homeScreen = true
        // Appends after the cached count, so with 3 apps on the home screen the new app gets order
        // 4.
        appInfo.homeScreenOrder = count.toInt() + 1
        appInfo.filter = appInfo.filter
        return appInfoManager.update(appInfo)
    }

    suspend fun removeHomeScreen(appInfo: AppInfo): Boolean {
        appInfo.homeScreen = false
        // Order -1 is stored for an app taken off the home screen.
        appInfo.homeScreenOrder = -1
        return appInfoManager.update(appInfo)
    }

    fun canAdd(): Boolean = count < max

    suspend fun updateAll(list: List<AppInfo>): Boolean {
        return appInfoManager.insertAll(list)
    }
}
