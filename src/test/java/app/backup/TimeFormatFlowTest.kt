/*
 * Checks that TimeFormatFlow emits the current DateData once when collected and again on each
 * ACTION_TIME_CHANGED broadcast. Each emission carries the date format stored at that moment, not
 * the one in place when collection began. Collection runs unconfined, so idling the main looper is
 * enough for each emission to reach the list.
 */
package app.backup

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import app.settings.DateData
import app.settings.DateFormatChoice
import com.garberia.launcher.values.TextValue
import com.zaldanor.launcher.prefs.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class TimeFormatFlowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aTimeChangeEmitsTheDateWithTheFormatChosenSince() {
        Prefs.initialize(app)
        Prefs.clear()
        val formats = GetDateFormats(AppPreferences())
        val dates = mutableListOf<DateData>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { TimeFormatFlow(app, formats).timeFormatFlow.collect { dates += it } }
        // The first emission needs one run of the main looper, and with prefs cleared it carries
        // the default format.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dates.single().selectedDateFormat is DateFormatChoice.DefaultDateFormat)

        val custom = DateFormatChoice.CustomDateFormat(TextValue.StringValue("iso"), "yyyy-MM-dd", null)
        // The format is stored without a broadcast, so nothing is emitted until the time change
        // below.
        DateFormatController(formats, AppPreferences()).setDateFormat(custom)
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        // Exactly two: one at collection and one for the broadcast, so storing the format alone
        // emitted nothing.
        assertEquals(2, dates.size)
        assertEquals("yyyy-MM-dd", (dates.last().selectedDateFormat as DateFormatChoice.CustomDateFormat).datePattern)
    }
}
