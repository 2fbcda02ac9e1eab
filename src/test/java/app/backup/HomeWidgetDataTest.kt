/*
 * Covers two kinds of home widget data: the date text that DateFormatter builds from the format
 * held by GetDateFormats, and the BatteryData that ObserveBatteryState emits from battery
 * broadcasts. The date test shows that a format stored through DateFormatController is picked up
 * by a new DateFormatter over the same GetDateFormats. The battery test collects on an unconfined
 * dispatcher, so each emission lands in the list as soon as the main looper delivers the
 * broadcast.
 */
package app.backup

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import app.settings.DateData
import app.settings.DateFormatChoice
import com.garberia.launcher.interactors.ObserveBatteryState
import com.garberia.launcher.values.BatteryData
import com.zaldanor.launcher.prefs.Prefs
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class HomeWidgetDataTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun dateTextFollowsTheChosenFormat() {
        // Sets up Prefs for the application before any AppPreferences is built.
        Prefs.initialize(app)
        val formats = GetDateFormats(AppPreferences())
        // A fixed instant in UTC with Locale.US makes the default output independent of the
        // machine's zone and language.
        val date = DateData(ZonedDateTime.of(2026, 12, 14, 9, 0, 0, 0, ZoneOffset.UTC), Locale.US, null)

        assertEquals("Mon, Dec 14", DateFormatter(formats).formatDate(date))
        // Storing a custom pattern changes what a new DateFormatter over the same formats
        // produces.
        DateFormatController(formats, AppPreferences()).setDateFormat(DateFormatChoice.CustomDateFormat(
            com.garberia.launcher.values.TextValue.StringValue("mine"), "yyyy-MM-dd", null))
        assertEquals("2026-12-14", DateFormatter(formats).formatDate(date))
    }

    @Test
    fun batteryLevelFollowsTheBroadcast() {
        val states = mutableListOf<BatteryData>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { ObserveBatteryState(app)().collect { states += it } }
        // Level 45 on a scale of 50 is reported as 45 * 100 / 50 = 90 percent, and the charging
        // status sets isCharging.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45)
            .putExtra(BatteryManager.EXTRA_SCALE, 50).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        // The registered receiver gets the broadcast only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        // last() ignores any state emitted before the test broadcast arrived.
        assertEquals(BatteryData(isCharging = true, level = 90), states.last())
    }
}
