/*
 * Checks that screen-on broadcasts count as today's unlocks only while Prefs allows counting, and
 * that each counted unlock logs one DEVICE_UNLOCK event. Each test instance owns an in-memory Room
 * database, read and seeded through one ScreenUnlocksRepository and date format. The fake logger's
 * events list is the only signal that a broadcast was handled.
 */
package com.garberia.launcher.interactors

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.models.ScreenUnlock
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository
import com.zaldanor.launcher.prefs.Prefs
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ScreenUnlockCountingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build()
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val repository = ScreenUnlocksRepository(db.screenUnlockDao(), format)
    private val events = mutableListOf<AnalyticsEvents>()
    private val analytics = object : AnalyticsLogger {
        override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) { events += event }
        override fun setUserProperty(key: String, value: Any?) = Unit
        override fun customNotificationFiltered(isDecorated: Boolean) = Unit
    }

    /**
     * Sends one screen-on broadcast and runs the main looper so the receiver gets it. It then
     * polls every 20 ms, for up to 5 s, until events reaches expectedEvents. The last 100 ms pause
     * waits on no condition; it only delays the caller's reads of the repository.
     */
    private fun screenOn(expectedEvents: Int) {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 5000
        while (events.size < expectedEvents && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(100)
    }

    @Test
    fun screenOnCountedForTodayOnlyWhileAllowed() {
        Prefs.initialize(app)
        val prefs = Prefs(app).apply { allowUnlocksCounting = true }
        RegisterScreenUnlockCounting(app, analytics, UpdateScreenCount(GetLatestDisplayDate(), repository, ProviderHolder()), prefs, ProviderHolder()).invoke()
        Thread.sleep(300)
        screenOn(1)
        screenOn(2)
        val today = ZonedDateTime.now()
        assertEquals(2, repository.getCountsForDate(today))

        prefs.allowUnlocksCounting = false
        // Counting is off and events already holds 2, so the poll ends at once and only the fixed
        // pause passes before the count is read.
        screenOn(2)
        assertEquals(2, repository.getCountsForDate(today))
        assertEquals(listOf(AnalyticsEvents.DEVICE_UNLOCK, AnalyticsEvents.DEVICE_UNLOCK), events)

        (1..7).forEach { db.screenUnlockDao().upsert(ScreenUnlock(today.minusDays(it.toLong()).format(format), it)) }
        // The seeded days hold 1 to 7 unlocks, 28 in all, and 28 / 7 gives the expected 4.0;
        // counting today's 2 as well would give 30 / 8 = 3.75.
        assertEquals(4.0, repository.getAverageUnlocksForTimeSpan(today), 0.001)
    }
}
