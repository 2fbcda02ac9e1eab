package com.zaldanor.launcher.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.interactors.utils.LaunchingLauncherApps
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.LauncherListView
import host.StartLauncher.Companion.visibleText
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's jobs, with LauncherActivity started from the HOME intent and injected by Hilt, over installed apps. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [LaunchingLauncherApps::class])
class LauncherActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val catalogue = Catalogue(app)

    private fun idle(ms: Long = 1500) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Installs the apps, then starts the launcher as the system does, past the first run unless [firstRun]. */
    private fun start(vararg packages: String, firstRun: Boolean = false): LauncherActivity {
        packages.forEach(catalogue::install)
        Prefs(app).introOnboardingStepOne = !firstRun
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return Robolectric.buildActivity(LauncherActivity::class.java, home).setup().get().also { idle() }
    }

    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    private fun LauncherActivity.screenText() = visibleText(window.decorView)

    @Test
    fun theStoredHomeAppsShowInOrderAndATapLaunchesOne() {
        val launcher = start("com.mail", "com.maps", "com.notes")
        runBlocking {
            val stored = launcher.appInfoManager.readAll()!!.associateBy { it.packageName }
            launcher.appInfoManager.update(listOf(
                stored.getValue("com.maps").apply { label = "Maps"; homeScreen = true; homeScreenOrder = 0 },
                stored.getValue("com.mail").apply { label = "Mail"; homeScreen = true; homeScreenOrder = 1 }))
        }
        idle()
        val shown = launcher.screenText()
        assertEquals(listOf("Maps", "Mail"), shown.filter { it == "Maps" || it == "Mail" })

        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        home.appList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(300)
        assertEquals(catalogue.component("com.maps"), shadowOf(app).nextStartedActivity.component)
    }
}
