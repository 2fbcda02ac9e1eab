package com.zaldanor.launcher.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.launcher.R
import com.garberia.launcher.interactors.Catalogue
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.LauncherListView
import com.zaldanor.launcher.views.common.chooseInLatestMenu
import com.zaldanor.launcher.views.common.typeName
import host.StartLauncher.Companion.visibleText
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** Starts LauncherActivity as the system does: from the HOME intent, injected by Hilt, over installed apps. */
internal class LauncherHost(val app: Application) {
    val catalogue = Catalogue(app)
    private val controllers = mutableMapOf<LauncherActivity, ActivityController<LauncherActivity>>()

    fun idle(ms: Long = 1500) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Idles until [ready] holds, or about ten seconds pass, for work that runs off the main thread. */
    fun idleUntil(ready: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ready() && System.currentTimeMillis() < end) idle(50)
    }

    /** Installs the apps, then starts the launcher, past the first run unless [firstRun]. */
    fun start(vararg packages: String, firstRun: Boolean = false): LauncherActivity {
        packages.forEach(catalogue::install)
        Prefs(app).introOnboardingStepOne = !firstRun
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, home).setup()
        return controller.get().also { controllers[it] = controller; idle() }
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

    /** Renames the home app shown as [label] to [name] through its long-press menu, as a user does. */
    fun renameOnHome(launcher: LauncherActivity, label: String, name: String) {
        launcher.window.decorView.find(LauncherListView::class.java)!!.appList.row(label).performLongClick()
        idle(300)
        chooseInLatestMenu("Rename")
        typeName(name)
        idle()
    }

    /** Starts the screen that [from] started for a result, from that intent, as the system does. */
    fun <T : Activity> follow(from: Activity, screen: Class<T>): Pair<IntentForResult, T> =
        shadowOf(from).nextStartedActivityForResult.let { it to Robolectric.buildActivity(screen, it.intent).setup().get().also { idle() } }

    /** Hands the finished screen's result back to [to], as the system does. */
    fun returnResult(to: Activity, started: Pair<IntentForResult, Activity>) {
        shadowOf(to).receiveResult(started.first.intent, shadowOf(started.second).resultCode, shadowOf(started.second).resultIntent)
        idle()
    }

    /** Brings the launcher back to the front, as leaving a screen for home does. */
    fun returnHome(launcher: LauncherActivity) {
        controllers.getValue(launcher).pause().stop().restart().resume()
        idle()
    }

    /** Taps the named apps in an app picker, then Done. */
    fun pick(picker: Activity, vararg labels: String) {
        labels.forEach { picker.findViewById<RecyclerView>(R.id.recyclerView).row(it).performClick(); idle(200) }
        picker.findViewById<View>(R.id.done).performClick()
        idle()
    }
}

/** The row of the list that shows [label], laid out as on a tall screen. */
internal fun RecyclerView.row(label: String): View {
    measure(0, 0); layout(0, 0, 1000, 4000)
    return (0 until childCount).map(::getChildAt).first { label in visibleText(it) }
}

internal fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

/** The text on the launcher's screen, top to bottom, as the start prints it. */
internal fun LauncherActivity.screenText() = visibleText(window.decorView)
