package app.viewmodels

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import app.settings.Folder
import app.storage.readItems
import app.storage.writeItems
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import util.AppLaunchIdleTimer

@RunWith(AndroidJUnit4::class)
class AppViewModelsTest {
    private val catalogue = Catalogue(ApplicationProvider.getApplicationContext<Application>())
    private val prefs = AppPreferences()
    private val manager = catalogue.appInfoManager
    private val listener = NotificationListenerConnectionLiveData(catalogue.prefs)
    private val apps = listOf(AppInfo("com.maps", "Maps", null, null, "Main", homeScreen = true, homeScreenOrder = 0, uid = 0),
        AppInfo("com.notes", "Notes", null, null, "Main", uid = 0))
    private fun stored(pkg: String) = runBlocking { manager.readAll()!!.single { it.packageName == pkg } }

    @Test
    fun makingRoomOnHomeShiftsFoldersAndHomeAppsDownOneSlot() = runBlocking {
        manager.insertAll(apps)
        prefs.writeItems(listOf(Folder("Tools", emptyList(), 0), Folder("Off", emptyList(), null)))
        AppInfoRankingViewModel(manager, catalogue.dispatchers, listener, prefs).bumpAppInfoCounters()
        assertEquals(listOf(1, null), prefs.readItems().map { it.homeScreenOrder })
        assertEquals(1, stored("com.maps").homeScreenOrder)
        assertEquals(-1, stored("com.notes").homeScreenOrder)
    }

    @Test
    fun choosingHomeAppsStoresThem() = runBlocking {
        manager.insertAll(apps)
        val notes = stored("com.notes").copy(homeScreen = true, homeScreenOrder = 1)
        AppInfoUpdateViewModel(manager, catalogue.analytics, catalogue.dispatchers).updateAppInfos(listOf(null, notes))
        assertEquals(true to 1, stored("com.notes").let { it.homeScreen to it.homeScreenOrder })
    }

    @Test
    fun hidingAnAppStoresIt() = runBlocking {
        manager.insertAll(apps)
        AppListStateViewModel(manager, catalogue.analytics, catalogue.dispatchers, listener)
            .refreshApps(listOf(stored("com.maps").copy(hidden = true)))
        assertEquals(listOf(true, false), listOf(stored("com.maps").hidden, stored("com.notes").hidden))
    }

    @Test
    fun searchingListsTheMatchingAppsButNotHiddenOnes() {
        runBlocking { manager.insertAll(apps + AppInfo("com.mail", "Mail", null, null, "Main", uid = 0, hidden = true)) }
        prefs.settingHiddenAppSearchEnabled = false
        val vm = AppListViewModel(manager, prefs, AppLaunchIdleTimer())
        val end = System.currentTimeMillis() + 5_000
        while (vm.allAppsState.value.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        vm.search("ma")
        assertEquals(listOf("Maps"), vm.filteredApps.value.map { it?.label })
    }
}
