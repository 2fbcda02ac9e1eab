package com.zaldanor.launcher.activities

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.BatteryManager
import android.os.Process
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.remote.WallpaperShadow
import com.google.android.material.tabs.TabLayout
import com.garberia.launcher.settings.SettingsActivity
import com.garberia.launcher.values.SHOW_SETTINGS
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer
import com.zaldanor.launcher.activities.settings.styles.SettingsThemesList
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import com.zaldanor.launcher.views.LauncherListView
import com.zaldanor.launcher.views.NotificationsView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The launcher's pages through the running LauncherActivity: notifications, the home widgets, a gesture. */
@RunWith(AndroidJUnit4::class)
class LauncherPagesTest {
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
    @Config(shadows = [WallpaperShadow::class])
    fun aThemeCustomizedFromTheThemesListRecoloursHomeAndSetsThePickedPhoto() {
        val launcher = host.start("com.chat")
        host.putOnHome(launcher, "com.chat" to "Chat")
        val themes = Robolectric.buildActivity(SettingsThemesList::class.java).setup().get()
        fun card(list: Activity) = list.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(2) as SettingsThemesList.ThemeViewHolder
        card(themes).itemView.performClick()
        val open = shadowOf(themes).nextStartedActivityForResult
        val customizer = Robolectric.buildActivity(SettingsStylesCustomizer::class.java, open.intent).setup().get()
        host.idle()
        fun type(id: Int, hex: String) = customizer.findViewById<EditText>(id).apply { setText(""); setText(hex) }
        customizer.findViewById<View>(R.id.hitbox3).performClick()
        val pick = shadowOf(customizer).nextStartedActivityForResult
        val photo = File(app.cacheDir, "photo.png").apply { outputStream().use {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFAA2200.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(customizer).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.idle(3000) // the photo clears the colour's opacity; an opaque colour is typed over it
        assertNotNull(type(R.id.input_hex_value, "#33669").error) // malformed: refused
        type(R.id.input_hex_value, "#336699")
        customizer.findViewById<TabLayout>(R.id.stylesEditorTabs).getTabAt(1)!!.view.performClick()
        type(R.id.input_hex_value_tab, "#FFCC00")
        host.idle(3000)
        customizer.findViewById<View>(R.id.confirm).performClick()
        host.idle(3000)
        shadowOf(themes).receiveResult(open.intent, shadowOf(customizer).resultCode, shadowOf(customizer).resultIntent)
        assertEquals("Theme 1", shadowOf(themes).resultIntent.getStringExtra("name"))

        host.idle()
        assertEquals(0xFF336699.toInt(), (launcher.findViewById<View>(R.id.wallpaperColor).background as ColorDrawable).color)
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        assertEquals(0xFFFFCC00.toInt(), home.appList.findViewHolderForAdapterPosition(0)!!.itemView.find(TextView::class.java)!!.currentTextColor)
        assertEquals(0xFFAA2200.toInt(), WallpaperShadow.wallpaper!!.getPixel(0, 0))
        val listed = Robolectric.buildActivity(SettingsThemesList::class.java).setup().get()
        assertEquals(0xFF336699.toInt(), (card(listed).getBinding().separatorOne.background as ColorDrawable).color)
    }

    /** A finger dragged from the top left of [list], right or down. */
    private fun swipe(list: View, right: Boolean) {
        val x = list.width / 4f
        val y = 20f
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
