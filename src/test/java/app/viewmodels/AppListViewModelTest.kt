/*
 * Checks that AppListViewModel search matches labels by text, leaves out hidden apps while
 * hidden-app search is off, and also drops apps named through setHiddenAppIds.
 */
package app.viewmodels

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import util.AppLaunchIdleTimer

@RunWith(AndroidJUnit4::class)
class AppListViewModelTest {
    @Test
    fun searchNarrowsAppsAndLeavesOutTheExcludedOnes() {
        val catalogue = Catalogue(ApplicationProvider.getApplicationContext())
        runBlocking {
            catalogue.appInfoManager.insertAll(listOf("Mail", "Maps", "Zeta", "Mask").map {
                // Only Mask is stored as hidden.
                AppInfo("p.${it.lowercase()}", it, null, null, "Main", hidden = it == "Mask")
            })
        }
        val prefs = AppPreferences().apply { settingHiddenAppSearchEnabled = false }
        val viewModel = AppListViewModel(catalogue.appInfoManager, prefs, AppLaunchIdleTimer())
        // Up to 100 rounds of idling, sleeping 20 ms while the app list is still empty, give the
        // view model time to load the stored apps.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.allAppsState.value.isEmpty()) Thread.sleep(20)
        }
        viewModel.search("ma")
        assertEquals(listOf("Maps", "Mail"), viewModel.filteredApps.value.map { it.label })
        viewModel.setHiddenAppIds(setOf(AppInfo.computeKey("p.maps", "Main")))
        // Searching again after setHiddenAppIds yields a list without Maps.
        viewModel.search("ma")
        assertEquals(listOf("Mail"), viewModel.filteredApps.value.map { it.label })
    }
}
