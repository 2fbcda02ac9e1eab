/*
 * Checks that a built-in or custom theme saved by ThemeManager is read back by the next
 * selectTheme, reaches registered listeners and, for a custom theme, is painted as the wallpaper.
 * WallpaperShadow takes the place of WallpaperManager so the bitmap set as wallpaper can be
 * inspected.
 */
package app.remote

import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import com.zaldanor.launcher.prefs.Prefs
import model.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import kotlin.concurrent.thread

// Robolectric's own WallpaperManager shadow needs a class SDK 35 lacks; this one keeps the wallpaper set.
@Implements(WallpaperManager::class)
class WallpaperShadow {
    /**
     * Keeps the last bitmap so a test can read its pixels.
     */
    @Implementation fun setBitmap(bitmap: Bitmap, crop: Rect?, backup: Boolean): Int { wallpaper = bitmap; return 1 }
    @Implementation fun suggestDesiredDimensions(width: Int, height: Int) {}
    @Implementation fun setWallpaperOffsetSteps(x: Float, y: Float) {}
    /**
     * Held in the companion object, so it outlives each test and keeps the last wallpaper any test
     * set.
     */
    companion object { var wallpaper: Bitmap? = null }
}

@RunWith(AndroidJUnit4::class)
@Config(shadows = [WallpaperShadow::class])
class ThemeManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        Prefs.initialize(app)
        ThemeManager.selectTheme(app, AppPreferences())
    }

    // The editor saves off the main thread; listeners are then told on the main thread.
    private fun save(key: String) {
        val worker = thread { ThemeManager.saveTheme(app, key) }
        // Idling while the worker runs lets main-thread work it posts go ahead; join(10) rechecks
        // every 10 ms, and the last idle delivers whatever was posted just before the worker
        // ended.
        while (worker.isAlive) { shadowOf(Looper.getMainLooper()).idle(); worker.join(10) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenBuiltInThemeIsReadBackAndSentToListeners() {
        val heard = mutableListOf<Theme>()
        val listener = object : ThemeListener { override fun onThemeChanged(newTheme: Theme) { heard += newTheme } }
        ThemeManager.addListener(listener)
        ThemeManager.copyFromTheme(ThemeManager.getAllThemes().first { it.key == "mirage" })
        save("mirage")
        ThemeManager.removeListener(listener)

        // single fails unless the listener was told exactly once.
        assertEquals("mirage", heard.single().key)
        val theme = ThemeManager.selectTheme(app, AppPreferences())
        assertEquals("Mirage", theme.name)
        assertEquals("mirage", ThemeManager.activeTheme.key)
    }

    @Test
    fun customThemeSavedByNameIsReloadedAsCustom() {
        ThemeManager.updateCustomTheme(backgroundColor = Color.rgb(10, 20, 30), textColor = Color.WHITE)
        save("CustomSunset")
        ThemeManager.selectTheme(app, AppPreferences())

        val theme = ThemeManager.currentTheme
        // The key "CustomSunset" is reloaded under the name "Sunset" and flagged as a custom
        // theme.
        assertEquals("Sunset", theme.name)
        assertEquals(Color.rgb(10, 20, 30), theme.backgroundColor)
        assertEquals(Color.rgb(10, 20, 30), WallpaperShadow.wallpaper!!.getPixel(0, 0))
        // With background rgb(10, 20, 30) and white text, the theme reports isDark.
        assertTrue(theme.isDark)
        assertTrue(ThemeManager.isCustomThemeSelected)
        assertTrue(AppPreferences().allCustomThemes.any { it.asString == "CustomSunset" })
    }
}
