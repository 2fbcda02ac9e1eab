package app.customitems

import app.intents.ProviderHolder
import app.logging.Logger
import app.prefs.AppPreferences
import com.garberia.launcher.AppInfoManager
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
            withContext(dispatchers.primaryProvider) {
                prefs.setIconThemeFilter(false)
                // -1.0f is written to all three colour channels together, replacing any stored
                // colour value.
                prefs.iconThemeColorRed = -1.0f
                prefs.iconThemeColorBlue = -1.0f
                prefs.iconThemeColorGreen = -1.0f

                // A null result from readAll ends the reset here, but the theme filter and colour
                // preferences above stay reset.
                val appInfos = appInfoManager.readAll() ?: return@withContext

                appInfos.forEach { appInfo ->
                    appInfo.customIcon = null
                    appInfo.customIconBack = null
                    appInfo.customIconFront = null
                    appInfo.customIconMask = null
                }

                // Icons are cleared in memory first and written back in one update call; the
                // result is only logged, not thrown.
                val success = appInfoManager.update(appInfos)
                Logger.info("Reset custom items: success=$success")
            }
        }
    }
}
