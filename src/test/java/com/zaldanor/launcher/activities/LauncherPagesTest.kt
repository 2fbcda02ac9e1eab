package com.zaldanor.launcher.activities

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.os.BatteryManager
import android.os.Process
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.settings.SettingsActivity
import com.garberia.launcher.settings.gestures.SettingsGesturesActivity
import com.garberia.launcher.values.SHOW_SETTINGS
import com.zaldanor.launcher.R
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.services.BeforeAccessibilityService
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import com.zaldanor.launcher.views.LauncherListView
import com.zaldanor.launcher.views.NotificationsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The launcher's pages through the running LauncherActivity: notifications, the home widgets, a gesture. */
@RunWith(AndroidJUnit4::class)
class LauncherPagesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val host = LauncherHost(app)

    @Test
    fun aPostedNotificationIsListedAndASwipeDismissesIt() {
        val launcher = host.start("com.chat")
        val service = Robolectric.buildService(BeforeNotificationListenerService::class.java).create().get()
        service.onListenerConnected()
        val notification = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Lunch?").setContentText("At noon").build()
        service.onNotificationPosted(StatusBarNotification("com.chat", "com.chat", 1, null, 0, 0, notification,
            Process.myUserHandle(), null, 1L), null)
        host.idle(3000)
        val page = launcher.window.decorView.find(NotificationsView::class.java)!!
        val titles = { (0 until page.notificationsList.childCount).map { page.notificationsList.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } }
        assertEquals(listOf("Lunch?"), titles())

        swipe(page.notificationsList, right = true)
        host.idle(3000)
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun theHomeWidgetsShowTheClockAndTheBatteryLevel() {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val launcher = host.start("com.chat")
        Prefs(app).apply { timeWidgetEnabled = true; batteryWidgetEnabled = true }
        host.idle(3000)
        val time = launcher.findViewById<TextView>(R.id.time)
        val battery = launcher.findViewById<TextView>(R.id.batteryLevelText)
        assertTrue(time.isShown && battery.isShown)
        assertTrue(time.text.matches(Regex(".*\\d{1,2}:\\d{2}.*")))
        assertEquals("42%", battery.text.toString())
    }

    @Test
    fun aSwipeDownOnTheHomeListOpensTheSettingsHubWhenChosen() {
        val launcher = host.start("com.chat")
        Prefs(app).swipeDownGestureBehavior = SHOW_SETTINGS
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        swipe(home.appList, right = false)
        host.idle(300)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aDoubleTapAndAFlingOnTheHomePageOutsideItsListRunTheChosenBehaviours() {
        val service = Robolectric.buildService(BeforeAccessibilityService::class.java).create().get()
        service.javaClass.getDeclaredMethod("onServiceConnected").run { isAccessible = true; invoke(service) } // as the system connects it
        val launcher = host.start("com.chat")
        chooseGestures("Double tap" to "Open settings", "Swipe down" to "Lock screen")
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        tap(home, 2)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        swipe(home, right = false, x = home.width - 5f, y = home.height / 2f)
        assertEquals(listOf(GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun aTripleTapRunsItsBehaviourForAProUserOnly() {
        Prefs(app).hasProPack1 = 1 // what a purchase sync stores for a Pro user
        val launcher = host.start("com.chat")
        chooseGestures("Triple tap" to "Open settings")
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        tap(home, 3)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        Prefs(app).hasProPack1 = 0
        tap(home, 3)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Picks each gesture's behaviour on the gestures screen. */
    private fun chooseGestures(vararg choices: Pair<String, String>) {
        Robolectric.buildActivity(SettingsGesturesActivity::class.java).setup()
        choices.forEach { (gesture, behaviour) ->
            compose.onNodeWithText(gesture).performScrollTo().performClick()
            compose.onNodeWithText(behaviour).performClick()
        }
        compose.waitForIdle()
    }

    /** [times] quick taps on the right of [view], clear of its list. */
    private fun tap(view: View, times: Int) {
        repeat(times) {
            val now = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, view.width - 5f, view.height / 2f, 0))
            }
            host.idle(100)
        }
        host.idle(500)
    }

    /** A finger dragged from ([x], [y]) on [list], right or down. */
    private fun swipe(list: View, right: Boolean, x: Float = list.width / 4f, y: Float = 20f) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val d = step * 60f
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, action, if (right) x + d else x, if (right) y else y + d, 0))
            host.idle(50)
        }
        send(MotionEvent.ACTION_DOWN, 0)
        (1..8).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 8)
    }
}
