/*
 * Checks that ClearRecentAppsViewModel asks for confirmation when recent apps exist, empties the
 * stored list once confirmed, and then reports that nothing is left to clear.
 */
package com.garberia.launcher.settings.privacy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import app.settings2.DataPresenceChecker
import app.settings2.PrefsReset
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.settings.privacy.ClearRecentAppsViewModel.UiEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ClearRecentAppsViewModelTest {
    private val catalogue = Catalogue(ApplicationProvider.getApplicationContext<Application>())
    private val prefs = AppPreferences()
    private fun viewModel() = ClearRecentAppsViewModel(PrefsReset(prefs), DataPresenceChecker(prefs), catalogue.analytics)

    @Test
    fun historyIsClearedAfterConfirmationAndThenNothingIsLeftToClear() {
        catalogue.prefs.recentAppIds = listOf(7, 9)
        val vm = viewModel()
        // A request with stored history yields the confirmation event, and clearHistory then
        // empties the list.
        vm.onClearHistoryRequested()
        assertEquals(UiEvent.ClearRecentAppsHistoryEvent, vm.uiState.value.event)
        vm.clearHistory()
        assertEquals(emptyList<Int>(), catalogue.prefs.recentAppIds)

        // A fresh view model reads the now empty list and answers a request with
        // NoHistoryToClearEvent.
        viewModel().apply { onClearHistoryRequested() }.also { assertEquals(UiEvent.NoHistoryToClearEvent, it.uiState.value.event) }
    }
}
