/*
 * Shifts every home-screen position down by one slot. Stored shortcuts with an order are
 * incremented and saved back to the preferences first, and then home-screen app infos with a
 * non-negative order are incremented and passed to the manager in a single update.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import com.garberia.launcher.AppInfoManager
import app.intents.ProviderHolder
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import app.prefs.AppPreferences
import app.storage.readItems
import app.storage.writeItems

internal class AppInfoRankingViewModel constructor(
    private val appInfoManager: AppInfoManager,
    private val coroutineContext: ProviderHolder,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    private val prefs: AppPreferences
) : ViewModel() {
    fun getAppInfoLiveData() = appInfoManager.read()

    suspend fun bumpAppInfoCounters() {
        val shortcuts = prefs.readItems().toMutableList()
        shortcuts.forEach {
            if (it.homeScreenOrder != null) {
                // Shortcuts whose order is null keep it, so they stay off the ordering.
                it.homeScreenOrder = it.homeScreenOrder?.inc()
            }
        }
        prefs.writeItems(shortcuts)

        // When nothing can be read, the shortcuts have already been saved shifted while the app
        // infos stay as they were.
        val appInfos = appInfoManager.readAll() ?: return

        appInfos
            .filter { it.homeScreen && it.homeScreenOrder >= 0 }
            .onEach {
                it.apply {
                    homeScreenOrder++
                }
            }
            .run {
                // The manager is not called when no app info matched.
                if (isNotEmpty()) {
                    appInfoManager.update(this)
                }
            }
    }
}
