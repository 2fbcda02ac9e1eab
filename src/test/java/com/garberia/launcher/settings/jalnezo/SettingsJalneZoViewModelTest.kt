/*
 * Checks that the onboarding view of SettingsJalneZoViewModel shows until it is acknowledged. It
 * also checks that the unlock-counting switch is written to Prefs and reflected in the view state.
 * Unlock data goes through a ScreenUnlocksRepository over an in-memory Room database.
 */
package com.garberia.launcher.settings.jalnezo

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.interactors.ClearScreenUnlocksData
import com.garberia.launcher.interactors.ObserveScreenUnlocksData
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository
import com.zaldanor.launcher.prefs.Prefs
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsJalneZoViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build()
    private val repository = ScreenUnlocksRepository(db.screenUnlockDao(), DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    /**
     * Clearing after initialize makes every test start from default preferences, with onboarding
     * not yet acknowledged.
     */
    private val prefs = run { Prefs.initialize(app); Prefs.clear(); Prefs(app) }
    private fun viewModel() = SettingsJalneZoViewModel(prefs, ObserveScreenUnlocksData(repository),
        ClearScreenUnlocksData(repository, ProviderHolder()))

    @Test
    fun onboardingShowsUntilAcknowledgedAndTheCountingSwitchIsStoredAndShown() = runBlocking {
        val vm = viewModel()
        assertTrue(vm.getViewState().first().showFirstView)
        vm.onboardingAcknowledged()
        // A new view model still hides the onboarding, so the acknowledgement was stored rather
        // than held in memory.
        assertFalse(viewModel().getViewState().first().showFirstView)

        // Toggling to the opposite of the stored value and then reading the preference back makes
        // the check independent of the default; the second toggle covers the other direction.
        vm.toggleScreenUnlockCounting(!prefs.allowUnlocksCounting)
        val counting = prefs.allowUnlocksCounting
        assertTrue(vm.getViewState().first().canCollectUnlocksData == counting)
        vm.toggleScreenUnlockCounting(!counting)
        assertTrue(vm.getViewState().first().canCollectUnlocksData == !counting)
    }
}
