/*
 * Turns settings destinations into screen launches for the hosting activity and reports whether
 * each launch went through. Most destinations start an in-app activity through startIntent, which
 * catches and logs any failure and returns false instead of throwing. A few delegate to helpers
 * for websites, the store, locale or default-home settings, and those report either the helper's
 * result or true.
 */
package app.settings.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.backup.GetPrivacySettings
import app.di.openAppLocaleSettings
import app.di.openDefaultHomeSettings
import app.di.openPlayStore
import app.di.openWebsite
import app.settings.SettingsDestination
import com.garberia.launcher.common.extensions.withExceptionLogged as logFailure
import com.garberia.launcher.settings.apps.SettingsAppsActivity
import com.garberia.launcher.settings.backuprestore.BackupRestoreSettingsActivity
import com.garberia.launcher.settings.community.CommunityActivity
import com.garberia.launcher.settings.jalnezo.JalneZoSettingsActivity
import com.garberia.launcher.settings.gestures.SettingsGesturesActivity
import com.garberia.launcher.settings.homescreen.SettingsHomeScreenActivity
import com.garberia.launcher.settings.icons.IconStylesActivity
import com.garberia.launcher.settings.notificationfilter.SettingsNotificationFilterActivity
import com.garberia.launcher.settings.privacy.PrivacyPolicyActivity
import com.garberia.launcher.settings.privacy.PrivacySettingsActivity
import com.garberia.launcher.settings.search.SettingsAppsSearchActivity
import com.garberia.launcher.settings.widgets.SettingsWidgetsActivity
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity
import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity
import com.zaldanor.launcher.activities.ProSignUpActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeVerticalSpacingActivity
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesThemesActivity
import com.zaldanor.launcher.activities.settings.styles.SettingsThemesList
import com.zaldanor.launcher.activities.settings.thanks.SettingsAboutActivity
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import navigation.NavigationHandler

class SettingsNavigator @Inject constructor(@ActivityContext context: Context, getPrivacySettings: GetPrivacySettings) : NavigationHandler {
    private val privacySettings = getPrivacySettings
    /**
     * The injected context must be an Activity; any other context fails this cast when the
     * navigator is built.
     */
    private val activity = context as Activity

    private fun startIntent(intent: Intent, newTask: Boolean = false) = runCatching {
        // The new-task flag is merged with the flags already on the intent. With newTask false the
        // intent starts unchanged; with newTask true, FLAG_ACTIVITY_NEW_TASK is added to whatever
        // was already set.
        activity.startActivity(intent.addFlags((if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK else 0) or intent.flags))
    }.logFailure().isSuccess

    /**
     * Each branch yields a Boolean meaning the navigation was started; callers get false only
     * where a launch or a helper reports failure.
     */
    override fun navigate(destination: SettingsDestination) = when (destination) {
        // Back navigation cannot fail here, so it reports true after handing the press to the
        // activity.
        SettingsDestination.BackDestination -> true.apply { activity.onBackPressed() }
        SettingsDestination.HomeScreenDestination -> startIntent(Intent(activity, SettingsHomeScreenActivity::class.java))
        SettingsDestination.ChooseHomeScreenAppsDestination -> startIntent(Intent(activity, LauncherAppsEditionActivity::class.java))
        SettingsDestination.HomeScreenTextSizeDestination -> startIntent(Intent(activity, SettingsHomeAppNumberFontSizeActivity::class.java))
        // The app list text size reuses the home-screen font size screen, built through its
        // createIntent with the flag set to true.
        SettingsDestination.AppListTextSizeDestination -> startIntent(SettingsHomeAppNumberFontSizeActivity.createIntent(activity, true))
        SettingsDestination.HomeScreenVerticalSpacingDestination -> startIntent(Intent(activity, SettingsHomeVerticalSpacingActivity::class.java))
        SettingsDestination.WidgetsDestination -> startIntent(Intent(activity, SettingsWidgetsActivity::class.java))
        SettingsDestination.JalneZoDestination -> startIntent(Intent(activity, JalneZoSettingsActivity::class.java))
        is SettingsDestination.ProUpgradeDestination -> startIntent(Intent(activity, ProSignUpActivity::class.java), newTask = !destination.isUserPro)
        SettingsDestination.AboutDestination -> startIntent(Intent(activity, SettingsAboutActivity::class.java))
        SettingsDestination.CommunityDestination -> startIntent(Intent(activity, CommunityActivity::class.java))
        SettingsDestination.AppsDestination -> startIntent(Intent(activity, SettingsAppsActivity::class.java))
        SettingsDestination.HiddenAppsDestination -> startIntent(Intent(activity, SettingsHideActivity::class.java))
        SettingsDestination.GesturesDestination -> startIntent(Intent(activity, SettingsGesturesActivity::class.java))
        SettingsDestination.NotificationFilterDestination -> startIntent(Intent(activity, SettingsNotificationFilterActivity::class.java))
        SettingsDestination.NotificationFilterAppPreferencesDestination -> startIntent(Intent(activity, NotificationsPrioritizedActivity::class.java))
        SettingsDestination.PrivacySettingsDestination -> startIntent(Intent(activity, PrivacySettingsActivity::class.java))
        SettingsDestination.PrivacyPolicyDestination -> startIntent(Intent(activity, PrivacyPolicyActivity::class.java))
        SettingsDestination.SearchDestination -> startIntent(Intent(activity, SettingsAppsSearchActivity::class.java))
        SettingsDestination.StylesAndThemesDestination -> startIntent(Intent(activity, SettingsStylesThemesActivity::class.java))
        SettingsDestination.ThemesListDestination -> startIntent(Intent(activity, SettingsThemesList::class.java))
        SettingsDestination.IconStyleDestination -> startIntent(Intent(activity, IconStylesActivity::class.java))
        // Targets the system settings app through an action rather than a class, so a device
        // without a handler makes startIntent return false.
        SettingsDestination.SystemDestination -> startIntent(Intent(Settings.ACTION_SETTINGS))
        SettingsDestination.BetaTestersWebsiteDestination -> openWebsite(activity, "https://community.example/forum/beta-testers")
        is SettingsDestination.WebsiteDestination -> openWebsite(activity, destination.url)
        // On API 33 (TIRAMISU) and above, the per-app language screen is opened and success is
        // assumed; older versions fall back to the system-wide locale settings intent.
        SettingsDestination.LanguageSystemDestination -> when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                openAppLocaleSettings(activity)
                true
            }
            else -> startIntent(Intent(Settings.ACTION_LOCALE_SETTINGS))
        }

        SettingsDestination.BackupRestoreDestination -> startIntent(Intent(activity, BackupRestoreSettingsActivity::class.java))

        // Success here comes from the helper's own result rather than from startIntent.
        SettingsDestination.HomeSettingsSelectorDestination -> openDefaultHomeSettings(activity).isSuccess

        is SettingsDestination.PlayStoreInAppOrBrowserDestination -> {
            // The analytics flag is read from the stored privacy settings at the time of the call
            // and passed to the store helper; the branch reports true whatever that helper does.
            openPlayStore(activity, destination.source, privacySettings.read().isAnalyticsEnabled)
            true
        }
    }
}
