/*
 * Checks that a settings view model, taken from a Robolectric-built settings activity, emits the
 * expected state to a main-dispatcher collector after its notification toggle is called with
 * false. The main looper is idled by hand so the collector starts before the call and sees its
 * result before the assertion.
 */
package com.zaldanor.launcher.activities.settings.notifications

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.settings.SettingsActivity
import com.garberia.launcher.values.NotificationMode
import com.zaldanor.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsNotificationFilterViewModelTest {
    @Test
    fun hidingTheNotificationsScreenPublishesItsMessageToAScreenCollectingOnTheMainThread() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SettingsNotificationFilterViewModel::class.java] // through Hilt's factory
        val seen = mutableListOf<UiState>()
        viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.viewState.collect { seen += it.uiState } }
        // Runs the queued launch so the collector is subscribed before the toggle.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.toggleNotificationScreen(false)
        // Delivers the emission caused by the toggle to the collector.
        shadowOf(Looper.getMainLooper()).idle()
        // last() checks only the newest state and ignores any earlier ones collected.
        assertEquals(Active(NotificationMode.PARTY, R.string.settings_privacy_notification_hidden), seen.last())
    }
}
