package com.zaldanor.launcher.activities

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.utils.LaunchingLauncherApps
import com.zaldanor.launcher.views.LauncherListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's jobs, with LauncherActivity started from the HOME intent and injected by Hilt, over installed apps. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [LaunchingLauncherApps::class])
class LauncherActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val host = LauncherHost(app)

    @Test
    fun theStoredHomeAppsShowInOrderAndATapLaunchesOne() {
        val launcher = host.start("com.mail", "com.maps", "com.notes")
        host.putOnHome(launcher, "com.maps" to "Maps", "com.mail" to "Mail")
        val shown = launcher.screenText()
        assertEquals(listOf("Maps", "Mail"), shown.filter { it == "Maps" || it == "Mail" })

        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        home.appList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.idle(300)
        assertEquals(host.catalogue.component("com.maps"), shadowOf(app).nextStartedActivity.component)
    }
}
