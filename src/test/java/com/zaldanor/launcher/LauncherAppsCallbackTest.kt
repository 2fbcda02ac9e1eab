/*
 * Registers a LauncherAppsCallback on the shadowed LauncherApps and checks that package added and
 * removed events reach the stored app list. storedPackagesAfter fires an event and idles the main
 * looper. It then polls the stored packages until they match what is expected, since the
 * callback's writes may finish after the looper is idle.
 */
package com.zaldanor.launcher

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.Catalogue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LauncherAppsCallbackTest {
    private val catalogue = Catalogue(ApplicationProvider.getApplicationContext())
    private val launcherApps = shadowOf(catalogue.launcherApps)

    /**
     * Polls up to 50 times at 100 ms, about five seconds, and returns the last read, so a mismatch
     * shows the actual list in the failed assertion.
     */
    private fun storedPackagesAfter(event: () -> Unit, expected: List<String>): List<String> = runBlocking {
        event()
        shadowOf(Looper.getMainLooper()).idle()
        var stored = catalogue.appInfoManager.readAll()!!.map { it.packageName }
        repeat(50) { if (stored != expected) Thread.sleep(100).also { stored = catalogue.appInfoManager.readAll()!!.map { it.packageName } } }
        stored
    }

    @Test
    fun packageAddedThenRemovedUpdatesTheStoredApps() {
        with(catalogue) {
            // Inside with(catalogue), launcherApps names the catalogue's own LauncherApps rather
            // than the shadow field; the shadow keeps callbacks registered on it, so the notify
            // calls below reach this one.
            launcherApps.registerCallback(LauncherAppsCallback(app, userCache, launcherApps, app.packageManager, dispatchers,
                appInfoManager, helper, icons, sync, analytics, bitmapper))
        }
        // The package is installed before the added event, so that the callback can find it.
        catalogue.install("com.mail")

        assertEquals(listOf("com.mail"), storedPackagesAfter({ launcherApps.notifyPackageAdded("com.mail") }, listOf("com.mail")))
        assertEquals(emptyList<String>(), storedPackagesAfter({ launcherApps.notifyPackageRemoved("com.mail") }, emptyList()))
    }
}
