/*
 * Checks that SettingsGesturesViewModel writes an updated long-press gesture to Prefs and shows it
 * in its view state.
 */
package com.garberia.launcher.settings.gestures

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.interactors.gestures.ObserveGestures
import com.garberia.launcher.interactors.gestures.UpdateGesture
import com.garberia.launcher.values.Action
import com.garberia.launcher.values.Gesture
import com.garberia.launcher.values.LAUNCH_APP
import com.garberia.launcher.values.NO_OP
import com.zaldanor.launcher.prefs.Prefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsGesturesViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Prefs.clear runs after initialize, so every test starts from default preference values.
     */
    private val prefs = run { Prefs.initialize(app); Prefs.clear(); Prefs(app) }

    @Test
    fun aChangedGestureIsStoredAndShown() = runBlocking {
        val vm = SettingsGesturesViewModel(ObserveGestures(prefs), UpdateGesture(prefs),
            LaunchAppActionRepository(PreferenceManager.getDefaultSharedPreferences(app)))
        // Index 3 of the gestures list holds the long-press entry, which reads NO_OP on cleared
        // preferences.
        assertEquals(Gesture.LongPress(Action(NO_OP)), vm.viewState.first().gestures[3])

        vm.updateGesture(Gesture.LongPress(Action(LAUNCH_APP)))
        // Idling the main looper lets the update land before the preference and the next view
        // state are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LAUNCH_APP, prefs.longPressGestureBehavior)
        // first collects anew here, so the view state must now carry the stored long-press action.
        assertEquals(Gesture.LongPress(Action(LAUNCH_APP)), vm.viewState.first().gestures[3])
    }
}
