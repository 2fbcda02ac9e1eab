package app.customitems

import app.appinfo2.AppInfoManager
import app.intents.ProviderHolder
import app.logging.Logger
import app.prefs.AppPreferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ResetCustomItemsUseCase(
    private val prefs: AppPreferences,
    private val appInfoManager: AppInfoManager,
    private val dispatchers: ProviderHolder
) {
    private val mutex = Mutex()

    /**
     * Holds the mutex across the whole reset so two concurrent calls cannot interleave their
     * preference writes and icon saves.
     */
    suspend fun resetCustomItems() {
        mutex.withLock {
            withContext(dispatchers.getPrimaryProvider()) {
                prefs.setIconThemeFilter(false)
                // -1.0f is written to all three colour channels together, replacing any stored
                // colour value.
                prefs.setIconThemeColorRed(-1.0f)
                prefs.setIconThemeColorBlue(-1.0f)
                prefs.setIconThemeColorGreen(-1.0f)

                // A null result from loadAll ends the reset here, but the theme filter and colour
                // preferences above stay reset.
                val appInfos = appInfoManager.loadAll() ?: return@withContext

                appInfos.forEach { appInfo ->
                    appInfo.customIcon = null
                    appInfo.customIconBack = null
                    appInfo.customIconFront = null
                    appInfo.customIconMask = null
                }

                // Icons are cleared in memory first and written back in one saveAll call; the
                // result is only logged, not thrown.
                val success = appInfoManager.saveAll(appInfos)
                Logger.log("Reset custom items: success=$success")
            }
        }
    }
}
