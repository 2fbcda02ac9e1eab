/*
 * Checks what SayThanksNotificationsActionButtonListener returns for each action button of the
 * thanks notification, and how each button changes the stored sayThanksComplete and
 * sayThanksUpdate flags.
 */
package com.zaldanor.launcher.notifications

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.models.NotificationInfo
import com.zaldanor.launcher.models.ActionButton
import com.zaldanor.launcher.prefs.Prefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SayThanksNotificationsActionButtonListenerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Prefs is initialized with the default shared preferences before the instance used by every
     * tap is built.
     */
    private val prefs = Prefs.initialize(PreferenceManager.getDefaultSharedPreferences(app)).let { Prefs(app) }
    private val thanks = NotificationInfo(SAY_THANKS_TAG, 0, null, app.packageName, "Launcher", "Thanks", "", 0, 0, null, null, tag = SAY_THANKS_TAG)

    /**
     * Returns the listener's result, then sayThanksComplete as read after the click.
     */
    private fun tap(type: ActionButton.Type) =
        listOf(SayThanksNotificationsActionButtonListener(prefs).onActionButtonClicked(thanks, type), prefs.sayThanksComplete)

    @Test
    fun endCompletesAndCancelsTheThanksPrompt() {
        prefs.sayThanksUpdate = true
        assertEquals(listOf(true, true), tap(ActionButton.Type.END))
        assertEquals(false, prefs.sayThanksUpdate)
    }

    @Test
    fun middleCompletesButKeepsItAndStartDoesNothing() {
        // START runs first, on fresh preferences, and changes nothing. MIDDLE then returns false
        // but marks the thanks complete.
        assertEquals(listOf(false, false), tap(ActionButton.Type.START))
        assertEquals(listOf(false, true), tap(ActionButton.Type.MIDDLE))
    }
}
