/*
 * Checks that launching an installed app through the helper starts that app's launcher activity. A
 * Robolectric shadow replaces LauncherApps, so its launch calls become startActivity calls on the
 * application context. The shadow application records those calls, and the test reads them back.
 */
package com.garberia.launcher.interactors.utils

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.Rect
import android.os.Bundle
import android.os.UserHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.Catalogue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLauncherApps

/** LauncherApps as the system serves it: starting a main activity starts the launcher intent of that component. */
@Implements(LauncherApps::class)
class LaunchingLauncherApps : ShadowLauncherApps() {
    /**
     * Implementation makes this method answer LauncherApps.startMainActivity whenever the shadow
     * is installed; bounds and opts play no part in the intent.
     */
    @Implementation
    protected fun startMainActivity(component: ComponentName, user: UserHandle, bounds: Rect?, opts: Bundle?) {
        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
        // context rather than from an activity.
        ApplicationProvider.getApplicationContext<Context>().startActivity(Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens a pinned shortcut as the system would: an intent to its app, naming the shortcut. */
    @Implementation
    override fun startShortcut(pkg: String, id: String, bounds: Rect?, opts: Bundle?, user: UserHandle) =
        ApplicationProvider.getApplicationContext<Context>().startActivity(Intent().setPackage(pkg).setIdentifier(id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Config installs LaunchingLauncherApps for every test in this class.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [LaunchingLauncherApps::class])
class AppsInstalledHelperImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val catalogue = Catalogue(app)

    @Test
    fun launchingAnAppStartsItsLauncherActivity() = runBlocking {
        catalogue.install("com.mail")
        // single fails unless exactly one installed app is read.
        val appInfo = catalogue.helper.readInstalledApps().single()

        catalogue.helper.launchAppForAppInfo(app, appInfo)

        // nextStartedActivity takes the earliest recorded start off the shadow application's
        // queue.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(catalogue.component("com.mail"), started.component)
        assertEquals(Intent.ACTION_MAIN, started.action)
    }
}
