/*
 * Checks that SettingsNavigator starts the expected screen for each settings destination, by
 * reading the intents that the Robolectric shadow of a plain activity records.
 */
package app.settings.navigation

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.backup.GetPrivacySettings
import app.prefs.AppPreferences
import app.settings.SettingsDestination
import com.garberia.launcher.settings.community.CommunityActivity
import com.garberia.launcher.settings.gestures.SettingsGesturesActivity
import com.garberia.launcher.settings.homescreen.SettingsHomeScreenActivity
import com.garberia.launcher.settings.icons.IconStylesActivity
import com.garberia.launcher.settings.notificationfilter.SettingsNotificationFilterActivity
import com.garberia.launcher.settings.privacy.PrivacySettingsActivity
import com.garberia.launcher.settings.search.SettingsAppsSearchActivity
import com.zaldanor.launcher.activities.ProSignUpActivity
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesThemesActivity
import com.zaldanor.launcher.activities.settings.thanks.SettingsAboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsNavigatorTest {
    @Test
    fun eachDestinationStartsItsScreen() {
        // setup() takes the activity through create, start and resume, so it can start other
        // activities.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val navigator = SettingsNavigator(activity, GetPrivacySettings(AppPreferences()))

        // Asserts that navigate reported true, then takes the next recorded intent;
        // nextStartedActivity removes it from the shadow's queue, so each call sees only the
        // intent from its own navigation.
        fun started(destination: SettingsDestination): Intent {
            assertTrue(destination.toString(), navigator.navigate(destination))
            return shadowOf(activity).nextStartedActivity
        }

        // Screens opened by explicit class are matched on component class name, with the
        // destination's text as the failure message.
        mapOf(
            SettingsDestination.AboutDestination to SettingsAboutActivity::class.java,
            SettingsDestination.StylesAndThemesDestination to SettingsStylesThemesActivity::class.java,
            SettingsDestination.IconStyleDestination to IconStylesActivity::class.java,
            SettingsDestination.GesturesDestination to SettingsGesturesActivity::class.java,
            SettingsDestination.PrivacySettingsDestination to PrivacySettingsActivity::class.java,
            SettingsDestination.HomeScreenDestination to SettingsHomeScreenActivity::class.java,
            SettingsDestination.NotificationFilterDestination to SettingsNotificationFilterActivity::class.java,
            SettingsDestination.SearchDestination to SettingsAppsSearchActivity::class.java,
            SettingsDestination.CommunityDestination to CommunityActivity::class.java,
        ).forEach { (destination, screen) ->
            assertEquals(destination.toString(), screen.name, started(destination).component?.className)
        }

        // A free user's upgrade screen opens in a new task.
        val upgrade = started(SettingsDestination.ProUpgradeDestination(isUserPro = false))
        assertEquals(ProSignUpActivity::class.java.name, upgrade.component?.className)
        // The flag check masks with a bitwise and, so other flags on the intent do not matter.
        assertTrue(upgrade.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The system destination is checked only by its action, Settings.ACTION_SETTINGS.
        assertEquals(Settings.ACTION_SETTINGS, started(SettingsDestination.SystemDestination).action)
    }
}
