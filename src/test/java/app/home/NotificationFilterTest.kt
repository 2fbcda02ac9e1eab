/*
 * Checks isAllowedByFilter, which decides for each app whether it is locked in the notification
 * filter. The phone app named in prefs, the Play Store package and the launcher's own dev package
 * return true, and other apps return false. When prefs also name an activity, only that activity
 * of the phone app counts.
 */
package app.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NotificationFilterTest {
    private val prefs = run { Prefs.initialize(ApplicationProvider.getApplicationContext<Application>()); AppPreferences() }
    private fun app(pkg: String, activity: String = "Main", useActivity: Boolean = false) =
        AppInfo(pkg, pkg, null, null, activity, useActivityName = useActivity)

    @Test
    fun phoneStoreAndOwnAppsAreLockedOthersMayBeHidden() {
        prefs.phoneAppPackage = "com.dialer"
        // With an empty activity, the plain com.dialer entry is locked, but the Contacts entry
        // that uses its activity name is not.
        prefs.phoneAppPackageActivity = ""
        val apps = listOf(app("com.dialer"), app("com.dialer", "Contacts", true), app("com.android.vending"),
            app("com.elrenex.launcher.dev"), app("com.mail"))
        assertEquals(listOf(true, false, true, true, false), apps.map { isAllowedByFilter(prefs, it) })

        // with an activity set, only that activity of the phone app is locked
        prefs.phoneAppPackageActivity = "Contacts"
        // Naming the activity swaps the results: the Contacts entry is locked and the plain entry
        // is not.
        assertEquals(listOf(false, true), apps.take(2).map { isAllowedByFilter(prefs, it) })
    }
}
