/*
 * Renders AppTheme for each pairing of light or dark mode with DEFAULT or OMOLED contrast, with
 * dynamic colour off, and records the AppColors that each pairing provides. The content is set on
 * a ComponentActivity built by Robolectric. The empty compose rule only waits for composition to
 * settle before the map is read.
 */
package app.design.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class AppThemeTest {
    @get:Rule val compose = createEmptyComposeRule() // the manifest declares no ComponentActivity for createComposeRule

    @Test
    fun colorsFollowDarkModeAndContrast() {
        val seen = mutableMapOf<String, AppColors>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Keys take the form "dark contrast", for example "true OMOLED".
            for (dark in listOf(false, true)) for (contrast in listOf(ThemeContrast.DEFAULT, ThemeContrast.OMOLED)) {
                AppTheme(ThemeSettings.SystemThemeSettings(dark, dynamicColor = false, contrast)) {
                    seen["$dark $contrast"] = AppTheme.colors
                }
            }
        }
        compose.waitForIdle()
        // Exact values pin the light background and the dark primary text. The luminance check
        // then confirms that the light background is bright and the dark one is dim.
        assertEquals(Color(0xFFFBF8FF), seen["false DEFAULT"]!!.background)
        assertEquals(Color(0xFFE3E1ED), seen["true DEFAULT"]!!.textPrimary)
        assertTrue(seen["false DEFAULT"]!!.background.luminance() > 0.5f && seen["true DEFAULT"]!!.background.luminance() < 0.5f)
        // In dark mode, OMOLED contrast uses pure black for the background.
        assertEquals(Color.Black, seen["true OMOLED"]!!.background)
    }
}
