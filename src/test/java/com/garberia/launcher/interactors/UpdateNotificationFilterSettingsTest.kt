/*
 * Checks that updating notification filter settings reaches an observer of them, with the changed
 * flag and the other flag read back together in one value.
 */
package com.garberia.launcher.interactors

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.values.NotificationFilterSettings
import com.zaldanor.launcher.prefs.Prefs
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class UpdateNotificationFilterSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = Prefs.initialize(PreferenceManager.getDefaultSharedPreferences(app)).let { Prefs(app) }

    @Test
    fun changedFlagsAreReadBackByTheListenersSettingsAndOthersStay() = runBlocking {
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is subscribed
        // before the update; first returns only a value whose allowHiddenApps is true.
        val read = async(start = CoroutineStart.UNDISPATCHED) { ObserveNotificationFilterSettings(prefs)().first { it.allowHiddenApps } }
        // yield gives the collector another turn on runBlocking's loop before the update runs.
        yield()
        UpdateNotificationFilterSettings(prefs)(unfilteredVibrationEnabled = false, allowHiddenAppNotifications = true)
        // Idling the main looper delivers any preference listener callback queued there.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(NotificationFilterSettings(unfilteredVibrationEnabled = false, allowHiddenApps = true), read.await())
    }
}
