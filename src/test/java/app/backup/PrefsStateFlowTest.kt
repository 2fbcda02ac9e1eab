/*
 * Checks that PrefsStateFlow emits a SettingsState built from the stored gesture preferences as
 * soon as it is collected, and emits again after one preference changes. The collector runs inside
 * the runBlocking scope, so the test yields with delay and idles the main looper until the second
 * state arrives. It then cancels the job before asserting.
 */
package app.backup

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.SettingsState
import app.prefs.AppPreferences
import app.settings.GestureAction
import com.garberia.launcher.values.Action
import com.garberia.launcher.values.LOCK_SCREEN
import com.garberia.launcher.values.OPEN_NOTIFICATIONS
import com.garberia.launcher.values.SHOW_APP_LIST
import com.zaldanor.launcher.prefs.Prefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PrefsStateFlowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Clearing Prefs at construction gives each test the same starting values, so gestures left
     * unset read as their defaults.
     */
    private val prefs = run { Prefs.initialize(app); Prefs.clear(); AppPreferences() }

    @Test
    fun emitsTheStoredGesturesAndAgainWhenOneChanges() = runBlocking {
        prefs.swipeDownGestureBehavior = OPEN_NOTIFICATIONS
        prefs.allowGesturesOnAppList = false
        val states = mutableListOf<SettingsState>()
        val job = launch { PrefsStateFlow(prefs).stateFlow().collect { states += it } }
        // Gives the collector time to record the first state before the change, so the change
        // shows up as a separate second emission.
        delay(100)
        prefs.doubleTapGestureBehavior = LOCK_SCREEN
        // Keeps the main looper running until a second state arrives, and fails with a timeout
        // after 2000 ms.
        withTimeout(2000) { while (states.size < 2) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        job.cancel()

        val stored = listOf(GestureAction.SwipeDown(Action(OPEN_NOTIFICATIONS)), GestureAction.SwipeUp(Action(SHOW_APP_LIST)),
            GestureAction.DoubleTap(Action(0)), GestureAction.TripleTap(Action(0)), GestureAction.LongPress(Action(0)))
        // After the clear, swipe up reads as SHOW_APP_LIST and the other unset gestures read as
        // Action(0).
        assertEquals(SettingsState(stored, true, true, false), states[0])
        // Only the double-tap entry at index 2 differs between the two states.
        assertEquals(stored.toMutableList<Any>().apply { set(2, GestureAction.DoubleTap(Action(LOCK_SCREEN))) }, states[1].gestures)
    }
}
