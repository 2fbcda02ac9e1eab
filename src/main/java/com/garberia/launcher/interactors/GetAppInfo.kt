/*
 * Looks up an app by its computed integer key in a local snapshot, which a background collector
 * replaces with each list the app-info manager's flow emits.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.models.AppInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GetAppInfo @Inject constructor(
    appInfoManager: AppInfoManager,
    dispatchers: CoroutineContextProvider,
) {
    private val scope = CoroutineScope(dispatchers.primaryProvider)
    private var appInfoList = emptyList<AppInfo>()

    /**
     * Collection starts at construction, so lookups made before the first emission search the
     * empty list.
     */
    init {
        appInfoManager.readFlow()
            .onEach { appInfoList = it }
            .launchIn(scope)
    }

    /**
     * Recomputes each entry's key from package, activity and uid; returns the first match, or null
     * when none equals id.
     */
    fun invoke(id: Int) =
        appInfoList.find { AppInfo.computeKey(packageName = it.packageName, activityName = it.activityName, uid = it.uid) == id }
}
