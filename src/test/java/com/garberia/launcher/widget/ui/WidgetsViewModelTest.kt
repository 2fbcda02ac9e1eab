/*
 * Builds WidgetsViewModel with its real interactors over an in-memory Room database, shared
 * preferences and a local weather server, then collects every HomeWidgetState it emits into
 * states. Each test first resets Prefs and writes the settings it needs, then calls
 * startViewModel. It then polls with await, idling the main looper, because the state arrives
 * asynchronously from broadcasts, the database and the network. Assertions read the last collected
 * state, and stop cancels the collector and closes the server after each test.
 */
package com.garberia.launcher.widget.ui

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.room.Room
import app.selection.OpCode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.backup.DateFormatController
import app.backup.DateFormatter
import app.backup.GetDateFormats
import app.icons.R
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.render.support.DefaultLocaleProvider
import app.settings.DateFormatChoice
import com.garberia.launcher.data.di.WeatherModule
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.interactors.GetCurrentWeather
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.interactors.GetHomeScreenSettingsImpl
import com.garberia.launcher.interactors.ObserveBatteryState
import com.garberia.launcher.interactors.ObserveDateChanges
import com.garberia.launcher.interactors.ObserveHomeScreenSettings
import com.garberia.launcher.interactors.ObserveScreenUnlocks
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.models.ScreenUnlock
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository
import com.garberia.launcher.values.TemperatureUnits
import com.garberia.launcher.values.TextValue
import com.zaldanor.launcher.prefs.Prefs
import homestate.HomeWidgetState
import java.io.File
import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import weather.CachedWeatherRepository
import weather.LocaleMapper
import weather.WeatherServerStandIn

@RunWith(AndroidJUnit4::class)
class WidgetsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Answers the weather requests; its request count shows whether the view model asked for
     * weather at all.
     */
    private val server = WeatherServerStandIn()
    /**
     * Room rejects queries on the main thread unless they are allowed, and the test writes an
     * unlock record directly from its own thread before the view model starts.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build()
    /**
     * The same formatter keys the stored unlock record and is handed to ScreenUnlocksRepository,
     * so the record written for today is the one the repository looks up.
     */
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /**
     * Every state emitted, in order; the tests assert on the last one.
     */
    private val states = mutableListOf<HomeWidgetState>()
    private var job: Job? = null

    @After
    fun stop() {
        // job is still null when a test fails before startViewModel, hence the safe call.
        job?.cancel()
        server.close()
    }

    private lateinit var viewModel: WidgetsViewModel

    private fun startViewModel(prefs: Prefs) {
        // Set before the weather service is built below, so that its requests go to the server's
        // address.
        System.setProperty("weather.base.url", server.baseUrl)
        val clock = com.garberia.launcher.common.Provider { Clock.systemUTC() }
        val weather = CachedWeatherRepository(WeatherModule.providesWeatherService(WeatherModule.providesRetrofit()),
            LocaleMapper(DefaultLocaleProvider()), ProviderHolder(), app.getSharedPreferences("w", 0), clock, Json)
        val actions = LaunchAppActionRepository(app.getSharedPreferences("a", 0))
        val dates = ObserveDateChanges(app)
        viewModel = WidgetsViewModel_Factory.newInstance(dates, ObserveHomeScreenSettings(prefs, actions),
            GetHomeScreenSettingsImpl(prefs, actions), ObserveBatteryState(app),
            ObserveScreenUnlocks(ScreenUnlocksRepository(db.screenUnlockDao(), format), ProviderHolder(), dates),
            GetFonts({ File(app.filesDir, "CustomFont") }, prefs), GetCurrentWeather(weather, { true }, clock),
            ProviderHolder(), actions, DateFormatter(GetDateFormats(AppPreferences())))
        // Unconfined starts collecting at once on the calling thread, so the first emission can
        // land in states before startViewModel returns; the job is kept for stop to cancel.
        job = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.observeState().collect { states += it } }
    }

    /**
     * Polls the condition every 20 ms for up to 10 seconds, idling the main looper each round so
     * that posted work and broadcasts run, then asserts it, so a timeout fails the test instead of
     * passing silently.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun stateShowsDateBatteryUnlocksAndWeatherInTheChosenUnit() {
        // Prefs must be initialized before clear; clearing keeps values from an earlier test out
        // of this one.
        Prefs.initialize(app)
        Prefs.clear()
        val prefs = Prefs(app).apply {
            dateWidgetEnabled = true; batteryWidgetEnabled = true; screenUnlocksWidgetEnabled = true
            allowUnlocksCounting = true; weatherWidgetEnabled = true; weatherLocation = "51.51,-0.13"
            weatherTemperatureUnits = TemperatureUnits.METRIC.ordinal
        }
        // The custom pattern yyyy-MM-dd makes the widget's date read the same as
        // LocalDate.toString's ISO form, which the assertion below compares against.
        DateFormatController(GetDateFormats(AppPreferences()), AppPreferences())
            .setDateFormat(DateFormatChoice.CustomDateFormat(TextValue.StringValue("iso"), "yyyy-MM-dd", null))
        // Three unlocks stored under today's key, which unlocksToday must report.
        db.screenUnlockDao().upsert(ScreenUnlock(LocalDate.now().format(format), 3))

        startViewModel(prefs)
        await { states.isNotEmpty() }
        // Level 30 on a scale of 50 is 30 * 100 / 50 = 60 percent, the level awaited next.
        battery(30, 50)
        // Waits for both the battery update and the weather reply, which arrive independently,
        // before reading the state.
        await { states.lastOrNull()?.run { batteryData.level == 60 && weatherWidgetModel is WeatherWidgetModel.Data } == true }
        val state = states.last()
        assertEquals(LocalDate.now().toString(), state.date)
        assertEquals(60, state.batteryData.level)
        assertTrue(state.showBattery)
        assertEquals(3, state.screenUnlockWidgetModel.screenUnlocksData.unlocksToday)
        assertTrue(state.screenUnlockWidgetModel.showScreenUnlocks)
        assertEquals(WeatherWidgetModel.Data("12°", R.drawable.weather_09d, "shower rain"), state.weatherWidgetModel)

        // A negative level must come through as a negative batteryData.level and hide the battery
        // widget.
        battery(-1, 100)
        await { states.last().batteryData.level < 0 }
        assertFalse(states.last().showBattery)
    }

    private fun battery(level: Int, scale: Int) = app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale))

    @Test
    fun weatherStaysEmptyWithoutALocation() {
        Prefs.initialize(app)
        Prefs.clear()
        // The weather widget is enabled, but with no location it has nothing to ask for.
        startViewModel(Prefs(app).apply { weatherWidgetEnabled = true; weatherLocation = null })
        await { states.isNotEmpty() }
        assertEquals(WeatherWidgetModel.Empty, states.last().weatherWidgetModel)
        assertFalse(states.last().hasVisibleContent)
        // Zero requests shows that the view model never called the server without a location.
        assertEquals(0, server.requests)

        // Choosing app 7 for the clock widget must be stored where a fresh
        // GetHomeScreenSettingsImpl, over the same a preferences, reads it back as overrideAppId.
        viewModel.onSelectionMade(OpCode.WIDGET_CLOCK, 7)
        val actions = LaunchAppActionRepository(app.getSharedPreferences("a", 0))
        assertEquals(7, GetHomeScreenSettingsImpl(Prefs(app), actions)().timeWidgetSettings.overrideAppId)
    }
}
