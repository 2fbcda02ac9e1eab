package com.zaldanor.launcher.activities

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.utils.LaunchingLauncherApps
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.AppListView
import com.zaldanor.launcher.views.LauncherListView
import com.zaldanor.launcher.views.common.chooseInLatestMenu
import host.StartLauncher.Companion.visibleText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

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

    @Test
    fun theAppsPageListsTheAppsAToZAndSearchNarrowsThem() {
        val launcher = host.start("com.zeta", "com.alpha", "com.mail") // labelled by their package names
        launcher.window.decorView.find(ViewPager2::class.java)!!.currentItem = 2
        host.idle()
        val labels = setOf("com.zeta", "com.alpha", "com.mail")
        assertEquals(listOf("com.alpha", "com.mail", "com.zeta"), launcher.screenText().filter { it in labels })

        val page = launcher.window.decorView.find(AppListView::class.java)!!
        page.searchButtonBg.performClick()
        page.findViewById<EditText>(R.id.searchField).setText("ma")
        host.idle(300)
        assertEquals(listOf("com.mail"), launcher.screenText().filter { it in labels })
    }

    @Test
    fun theAppsPageSearchButtonOpensTheSearchDialogWhichNarrowsAndLaunches() {
        val launcher = host.start("com.zeta", "com.alpha", "com.mail")
        launcher.window.decorView.find(ViewPager2::class.java)!!.currentItem = 2
        host.idle()
        launcher.findViewById<View>(R.id.searchButton).performClick()
        host.idle()
        val search = ShadowDialog.getLatestDialog().window!!.decorView
        val field = search.find(EditText::class.java)!!
        field.setText("qq")
        host.idle(300)
        assertEquals(listOf("No apps found", "qq"), visibleText(search))
        field.setText("ma")
        host.idle(300)
        assertEquals(listOf("com.mail", "ma"), visibleText(search))

        search.find(RecyclerView::class.java)!!.getChildAt(0).performClick()
        host.idle(300)
        assertEquals(host.catalogue.component("com.mail"), shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun hidingFromAHomeAppsLongPressMenuOpensTheHideScreenForThatApp() {
        Prefs(app).hasProPack1 = 1 // hiding is Pro-only; what a purchase sync stores for a Pro user
        val launcher = host.start("com.mail", "com.maps")
        host.putOnHome(launcher, "com.maps" to "Maps", "com.mail" to "Mail")
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        home.appList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        host.idle(300)
        chooseInLatestMenu("Hide")

        val hide = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(SettingsHideActivity::class.java.name, hide.intent.component!!.className)
        assertEquals(10001, hide.requestCode)
        val maps = runBlocking { launcher.appInfoManager.readAll()!!.single { it.packageName == "com.maps" } }
        assertEquals(AppInfo.computeKey(maps.packageName, maps.activityName, maps.uid), hide.intent.getIntExtra("app", -1))
    }

    @Test
    fun theFirstRunWelcomeLeadsToTheHomeScreen() {
        val launcher = host.start("com.mail", firstRun = true)
        assertTrue("Welcome" in launcher.screenText())

        launcher.findViewById<View>(R.id.getStartedBtn).performClick()
        host.idle()
        assertFalse("Welcome" in launcher.screenText())
        assertEquals(View.VISIBLE, launcher.window.decorView.find(LauncherListView::class.java)!!.visibility)
        assertTrue(Prefs(app).introOnboardingStepOne)
    }
}
