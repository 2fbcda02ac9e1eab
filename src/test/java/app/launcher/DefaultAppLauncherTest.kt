/*
 * Checks that DefaultAppLauncher, built from the catalogue's parts after one app is installed and
 * stored, launches that app from its AppInfo key. LaunchingLauncherApps is shadowed in so that a
 * launch becomes a started activity Robolectric records. The launcher sees the stored apps only
 * after they reach it asynchronously, so the test retries the launch until an intent appears.
 */
package app.launcher

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.interactors.TrackAppLaunchForRecents
import com.garberia.launcher.interactors.utils.LaunchingLauncherApps
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [LaunchingLauncherApps::class])
class DefaultAppLauncherTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val catalogue = Catalogue(app)

    @Test
    fun launchingAStoredAppByItsKeyStartsItsLauncherActivity() = runBlocking {
        catalogue.install("com.mail")
        val launcher: AppLauncher = with(catalogue) {
            appInfoManager.insertAll(helper.readInstalledApps())
            DefaultAppLauncher(app, icons, userCache, launcherApps, app.packageManager,
                TrackAppLaunchForRecents(prefs, appInfoManager, dispatchers), AppPreferences(), bitmapper, appInfoManager, dispatchers)
        }
        // The key is built from the package and the activity class, with the uid argument left at
        // its default.
        val key = AppInfo.computeKey("com.mail", "com.mail.Main")

        // the launcher finds the key among the stored apps it observes, which arrive a moment later
        var started: Intent? = null
        // Makes up to 50 attempts, 100 ms apart, about five seconds in all. An attempt that starts
        // nothing sleeps, and once an intent has been seen the remaining rounds do nothing.
        repeat(50) { if (started == null) launcher.launchAppById(key).also { started = shadowOf(app).nextStartedActivity ?: null.also { Thread.sleep(100) } } }

        // The intent targets the component the catalogue registered for com.mail, with ACTION_MAIN
        // as in a launcher start.
        assertEquals(catalogue.component("com.mail"), started!!.component)
        assertEquals(Intent.ACTION_MAIN, started!!.action)
    }
}
