package com.zaldanor.launcher.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.garberia.launcher.interactors.Catalogue
import com.zaldanor.launcher.prefs.Prefs
import host.StartLauncher.Companion.visibleText
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts LauncherActivity as the system does: from the HOME intent, injected by Hilt, over installed apps. */
internal class LauncherHost(val app: Application) {
    val catalogue = Catalogue(app)

    fun idle(ms: Long = 1500) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Installs the apps, then starts the launcher, past the first run unless [firstRun]. */
    fun start(vararg packages: String, firstRun: Boolean = false): LauncherActivity {
        packages.forEach(catalogue::install)
        Prefs(app).introOnboardingStepOne = !firstRun
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return Robolectric.buildActivity(LauncherActivity::class.java, home).setup().get().also { idle() }
    }

    /** Labels the installed apps and puts them on the home screen in the given order, as choosing home apps stores them. */
    fun putOnHome(launcher: LauncherActivity, vararg labels: Pair<String, String>) {
        runBlocking {
            val stored = launcher.appInfoManager.readAll()!!.associateBy { it.packageName }
            launcher.appInfoManager.update(labels.mapIndexed { i, (pkg, label) ->
                stored.getValue(pkg).apply { this.label = label; homeScreen = true; homeScreenOrder = i }
            })
        }
        idle()
    }
}

internal fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

/** The text on the launcher's screen, top to bottom, as the start prints it. */
internal fun LauncherActivity.screenText() = visibleText(window.decorView)
