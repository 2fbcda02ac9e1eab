/*
 * Checks that home screen and styles settings written through their update interactors come back
 * unchanged through the matching get interactors. Both work over Prefs and a
 * LaunchAppActionRepository on the default shared preferences.
 */
package com.garberia.launcher.interactors

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.StylesThemesSettings
import com.garberia.launcher.values.TemperatureUnits
import com.zaldanor.launcher.prefs.Prefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UpdateSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = Prefs.initialize(app).let { Prefs(app) }
    private val actions = LaunchAppActionRepository(PreferenceManager.getDefaultSharedPreferences(app))

    @Test
    fun homeScreenSettingsAreSavedAndReadBack() {
        val get = GetHomeScreenSettingsImpl(prefs, actions)
        val old = get()
        // Booleans are flipped from the values read first, so each one changes whatever the stored
        // defaults are.
        val changed = old.copy(
            horizontalAlignment = Alignment.RIGHT, autoRotateScreen = !old.autoRotateScreen,
            timeWidgetSettings = old.timeWidgetSettings.copy(isVisible = !old.timeWidgetSettings.isVisible, overrideAppId = 42),
            weatherWidgetSettings = old.weatherWidgetSettings.copy(isOverrideEnabled = true, temperatureUnits = TemperatureUnits.IMPERIAL),
        )
        UpdateHomeScreenSettingsImpl(prefs, actions)(changed)
        // Comparing the whole object also checks that the fields left as they were survive the
        // write.
        assertEquals(changed, get())
    }

    @Test
    fun shortcutIconsFlagIsSaved() {
        // Writing false and then true means a flag that never moves from its default fails one of
        // the two checks.
        UpdateStylesThemesSettingsImpl(prefs)(StylesThemesSettings(shortcutIconEnabled = false))
        assertEquals(StylesThemesSettings(false), GetStylesThemesSettingsImpl(prefs)())
        UpdateStylesThemesSettingsImpl(prefs)(StylesThemesSettings(shortcutIconEnabled = true))
        assertEquals(StylesThemesSettings(true), GetStylesThemesSettingsImpl(prefs)())
    }
}
