/*
 * Keeps an in-memory copy of the app list by collecting AppInfoManager's flow on a scope created
 * at construction, and answers label lookups by id against that copy. Until the first emission
 * arrives, every lookup sees the empty list and returns null.
 */
package app.backup

import com.garberia.launcher.AppInfoManager
import app.intents.ProviderHolder
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Retrieves app names from a cached list of app infos.
 */
class AppLabelProvider(
    appInfoManager: AppInfoManager,
    dispatchers: ProviderHolder,
) {
    private val scope = CoroutineScope(dispatchers.primaryProvider)

    private var apps: List<AppInfo> = emptyList()

    init {
        appInfoManager.readFlow().onEach { appInfos ->
            apps = appInfos
        }.launchIn(scope)
    }

    /**
     * Each entry's key is recomputed from package, activity and uid and compared with id;
     * customLabel wins over label, and no match gives null.
     */
    fun getNameForId(id: Int): String? =
        apps.find { appInfo ->
            AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid) == id
        }?.let { appInfo -> appInfo.customLabel ?: appInfo.label }
}
