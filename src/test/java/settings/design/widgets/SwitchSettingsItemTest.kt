/*
 * Renders a SwitchSettingsItem in a SettingsScreen under AppTheme in a Robolectric-built activity,
 * checks that the screen title and the item's summary are shown, and taps the item's title. The
 * item is passed checked = false and never recomposed, so exactly one report, true, is expected.
 */
package settings.design.widgets

import androidx.compose.ui.test.assertIsDisplayed
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.design.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class SwitchSettingsItemTest {
    @get:Rule val compose = createEmptyComposeRule() // the manifest declares no ComponentActivity for createComposeRule

    @Test
    fun rowShowsTextsAndATapReportsTheToggledValue() {
        val reported = mutableListOf<Boolean>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme {
                SettingsScreen("Home screen", onBack = {}) {
                    SwitchSettingsItem("Show hints", "Under each app", checked = false, onCheckedChange = { reported += it }, enabled = true)
                }
            }
        }
        compose.onNodeWithText("Home screen").assertIsDisplayed()
        compose.onNodeWithText("Under each app").assertIsDisplayed()
        // The tap lands on the title text, not the switch, so the row itself must toggle.
        compose.onNodeWithText("Show hints").performClick()
        assertEquals(listOf(true), reported)
    }
}
