package app.viewmodels

import androidx.lifecycle.ViewModel
import app.appinfo2.AppInfoManager
import app.intents.ProviderHolder
import app.notification.NotificationListenerConnectionLiveData
import app.prefs.AppPreferences
import app.storage.readItems
import app.storage.writeItems

internal class AppInfoRankingViewModel constructor(
    private val appInfoManager: AppInfoManager,
    private val coroutineContext: ProviderHolder,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    private val prefs: AppPreferences
) : ViewModel() {
    fun getAppInfoLiveData() = appInfoManager.getAppInfoLiveData()

    /**
     * Shifts every ranked item down one home screen slot, both in the stored shortcut list and in
     * the app infos, so slot zero is left free.
     */
    suspend fun bumpAppInfoCounters() {
        val shortcuts = readItems(prefs).toMutableList()
        shortcuts.forEach {
            // Items with no order are not on the home screen and stay unranked.
            if (it.homeScreenOrder != null) {
                it.homeScreenOrder = it.homeScreenOrder?.inc()
            }
        }
        writeItems(prefs, shortcuts)

        // Shortcuts are already written when app infos are unavailable, so the two stores can end
        // up out of step.
        val appInfos = appInfoManager.getAppInfos() ?: return

        appInfos
            .filter { it.homeScreen && it.homeScreenOrder >= 0 }
            .onEach {
                it.apply {
                    homeScreenOrder++
                }
            }
            .run {
                // An empty result skips the save entirely.
                if (isNotEmpty()) {
                    appInfoManager.saveAppInfos(this)
                }
            }
    }
}
