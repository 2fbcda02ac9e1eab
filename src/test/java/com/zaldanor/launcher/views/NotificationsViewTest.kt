/*
 * Checks the notifications page in two ways. NotificationsView is given two notifications and must
 * show them as rows in the given order, report the tapped row to its listener and remember it as
 * selected. NotificationsViewModel must store the chosen filter level in AppPreferences, so that a
 * second view model on a new AppPreferences reads it back. NoListener supplies empty callbacks, so
 * each test overrides only the one it observes.
 */
package com.zaldanor.launcher.views

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import app.settings.NotificationFilterLevel
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.models.NotificationInfo
import com.zaldanor.launcher.R
import java.io.File
import notifications.NotificationsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NotificationsViewTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val catalogue = Catalogue(app)

    /**
     * Only id and title vary; package, app name and body are fixed, and both icon paths are null.
     */
    private fun notification(id: String, title: String) =
        NotificationInfo(id, 0, null, "com.example.chat", "Chat", title, "body", 0, smallIconPath = null, largeIconPath = null)

    @Test
    fun listsThePostedNotificationsAndReportsTheOpenedOne() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Material theme is set on the unstarted activity, before setup() runs create, start
        // and resume, so views built afterwards use it.
        val activity = controller.get().apply { setTheme(com.google.android.material.R.style.Theme_MaterialComponents) }
        controller.setup()
        val view = NotificationsView(activity, catalogue.appInfoManager, GetFonts({ File(app.filesDir, "font") }, catalogue.prefs), AppPreferences())
        val opened = mutableListOf<String>()
        // Every callback is delegated to NoListener except onNotificationClicked, which records
        // the clicked title.
        view.listener = object : NotificationsView.Listener by NoListener {
            override fun onNotificationClicked(notificationInfo: NotificationInfo, internalNotification: com.zaldanor.launcher.models.ActionButton?) {
                opened += notificationInfo.title
            }
        }
        activity.setContentView(view)
        view.setNotificationListenerEnabled(true)
        // Two notifications are set with no-op callbacks; the idle that follows lets the list lay
        // out its rows.
        view.setNotifications(AppPreferences(), listOf(notification("1", "Lunch?"), notification("2", "Call me")), {}, {})
        shadowOf(Looper.getMainLooper()).idle()

        // Rows are read in child order, which is expected to match the order of the list passed
        // in.
        val rows = (0 until view.notificationsList.childCount).map { view.notificationsList.getChildAt(it) }
        assertEquals(listOf("Lunch?", "Call me"), rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // Tapping the second row is expected to report only "Call me" and make it the selected
        // notification.
        rows[1].performClick()
        assertEquals(listOf("Call me"), opened)
        assertEquals("Call me", view.selectedNotification()?.title)
    }

    @Test
    fun theChosenFilterModeIsStored() {
        // The second view model is built on a new AppPreferences, so reading QUIET back shows the
        // level was stored, not just held in memory.
        val viewModel = NotificationsViewModel(AppPreferences(), catalogue.analytics)
        viewModel.setFilterMode(NotificationFilterLevel.QUIET, "notification")
        assertEquals(NotificationFilterLevel.QUIET, NotificationsViewModel(AppPreferences(), catalogue.analytics).currentFilterMode())
    }

    /**
     * Empty listener used as the delegate for callbacks a test does not check.
     */
    private object NoListener : NotificationsView.Listener {
        override fun onClearAllClicked() = Unit
        override fun onHideNotificationsPage() = Unit
        override fun onNotificationsCountChanged(first: Int, second: Int) = Unit
        override fun onNotificationsSettingsOpened() = Unit
        override fun onFilterModeChanged(mode: NotificationFilterLevel) = Unit
        override fun onNotificationClicked(notificationInfo: NotificationInfo, internalNotification: com.zaldanor.launcher.models.ActionButton?) = Unit
        override fun onEnableNotificationsClicked() = Unit
        override fun onNotificationDismissed(notificationInfo: NotificationInfo) = Unit
        override fun onNotificationLongClicked(notificationInfo: NotificationInfo) = Unit
        override fun onNotificationsExpanded() = Unit
        override fun onNotificationsCollapsed() = Unit
    }
}
