/*
 * Starts activities under Robolectric to check that they build and show content. It also drives a
 * few settings screens through views and Compose nodes to check what they store or start. The
 * first test reads every activity from the package's own manifest, starts each with setup, and
 * gathers each failure as a line so that one assertion reports them all. The other tests start a
 * single screen, act on it as a user does, and then read preferences, dialogs or the next started
 * intent.
 */
package com.zaldanor.launcher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import com.garberia.launcher.settings.homescreen.SettingsHomeScreenActivity
import com.garberia.launcher.settings.icons.IconStylesActivity
import com.garberia.launcher.settings.widgets.SettingsWidgetsActivity
import com.zaldanor.launcher.activities.FakeForceLauncherSelectionActivity
import com.zaldanor.launcher.activities.LauncherActivity
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeVerticalSpacingActivity
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.activities.settings.thanks.SettingsThanksActivity
import com.zaldanor.launcher.shortcuts.InstallShortcutActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class ScreensStartTest {
    /**
     * Empty because Robolectric builds the activities; it still lets the tests find and click
     * Compose nodes in them.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * True when the view is shown and is a text view with text, a Compose view, or a group with at
     * least one such child; each level checks isShown again, so a hidden group hides its whole
     * subtree.
     */
    private fun shows(view: View): Boolean = view.isShown && (view is TextView && view.text.isNotEmpty() ||
        view is AbstractComposeView || view is ViewGroup && view.children.any(::shows))

    @Test
    fun everyScreenOfTheManifestStartsThroughHiltAndShowsItself() {
        val skipped = setOf(LauncherActivity::class.java.name, "com.jakewharton.processphoenix.ProcessPhoenix",
            OssLicensesMenuActivity::class.java.name)
        // no screen of their own: a HOME entry enabled for a moment, and a pin request handed on at once
        val noScreen = setOf(FakeForceLauncherSelectionActivity::class.java.name, InstallShortcutActivity::class.java.name)
        val extras = mapOf(SettingsFolderAddToActivity::class.java.name to Intent().putExtra("EXTRA_FOLDER_NAME", "Work"))
        // MATCH_DISABLED_COMPONENTS keeps activities that the manifest disables by default in the
        // list, such as the HOME entry that is enabled only for a moment.
        val screens = app.packageManager.getPackageInfo(app.packageName,
            PackageManager.GET_ACTIVITIES or PackageManager.MATCH_DISABLED_COMPONENTS).activities!!.map { it.name } - skipped
        // runCatching turns a crash in setup or a failed check into a "name: message" line; a
        // screen that starts and shows something yields null and drops out.
        val failures = screens.mapNotNull { name ->
            runCatching {
                val intent = (extras[name] ?: Intent()).setClassName(app, name)
                val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                // Screens in noScreen only have to start without throwing.
                check(name in noScreen || shows(activity.findViewById(android.R.id.content))) { "shows nothing" }
            }.exceptionOrNull()?.let { "$name: $it" }
        }
        // Guards against an empty or wrong activity list, which would let the failure check pass
        // with nothing tested.
        assertTrue(IconStylesActivity::class.java.name in screens)
        // Comparing against an empty string prints every failing screen on its own line when the
        // test fails.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun thanksScreenShowsTheContributorsAndOpensTheLicences() {
        val screen = Robolectric.buildActivity(SettingsThanksActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.communityItem).performClick()
        // The dialog comes from posted work, so the looper is idled before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(screen.getString(R.string.contributors_message), message.text.toString())

        screen.findViewById<View>(R.id.licensesItem).performClick()
        // The licences open as a separate activity, seen as the next started intent.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun pickingGrayscaleIconsStoresTheStyleTheHomeScreenReads() {
        val screen = Robolectric.buildActivity(IconStylesActivity::class.java).setup().get()
        // The option is found by its own string resource and scrolled into view before the click.
        compose.onNodeWithText(screen.getString(designsystem.R.string.icon_treatment_grayscale)).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("1", AppPreferences().iconPackStyle) // AppIconViewHolder greys the icons
    }

    @Test
    fun theWeatherRowsShowTheChosenUnitsAndLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        Robolectric.buildActivity(SettingsWidgetsActivity::class.java).setup()
        compose.onNodeWithText("Weather").performScrollTo().performClick()
        compose.onNodeWithText("Temperature units").performScrollTo().performClick()
        "48.85".forEach { compose.onNodeWithText("Latitude").performTextInput("$it") } // typed key by key
        "2.35".forEach { compose.onNodeWithText("Longitude").performTextInput("$it") }
        // The units row shows the Celsius label, and the location row joins latitude and longitude
        // with a comma and a space.
        compose.onNodeWithText("Celsius").assertExists()
        compose.onNodeWithText("48.85, 2.35").assertExists()
    }

    @Test
    fun theVerticalSpacingScreenSavedAsItOpensKeepsTheStoredSpacing() {
        Prefs(app).hasProPack1 = 1 // the screen is Pro-only; what a purchase sync stores for a Pro user
        AppPreferences().saveVerticalSpacing(12)
        val settings = Robolectric.buildActivity(com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.verticalSpacingRow).performClick()
        // The spacing screen is built from the intent the settings row started, as the system
        // would deliver it.
        val spacing = Robolectric.buildActivity(SettingsHomeVerticalSpacingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Confirming at once, without moving the control, must keep the stored 12 rather than
        // write another value.
        spacing.findViewById<View>(R.id.confirm).performClick()
        assertEquals(12, AppPreferences().verticalSpacing())
    }

    @Test
    fun aHomeScreenSettingsRowStartsItsScreenThroughTheInjectedNavigator() {
        // This SettingsHomeScreenActivity is the imported com.garberia one, unlike the fully named
        // com.zaldanor screen in the spacing test; its rows are Compose nodes.
        val screen = Robolectric.buildActivity(SettingsHomeScreenActivity::class.java).setup().get()
        compose.onNodeWithText(screen.getString(R.string.home_screen_apps)).performScrollTo().performClick()
        assertEquals(LauncherAppsEditionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
