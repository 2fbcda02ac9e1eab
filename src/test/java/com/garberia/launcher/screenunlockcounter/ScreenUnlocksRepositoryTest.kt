/*
 * Checks that ScreenUnlocksRepository adds each increment to its date, reads zero for a date with
 * no unlocks, and averages earlier days. The data sits in an in-memory Room database.
 */
package com.garberia.launcher.screenunlockcounter

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.db.BeforeDb
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ScreenUnlocksRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BeforeDb::class.java)
        .allowMainThreadQueries().build()
    private val repository = ScreenUnlocksRepository(db.screenUnlockDao(), DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    /**
     * A fixed instant keeps the dates independent of the clock the test runs at.
     */
    private val today = ZonedDateTime.parse("2024-03-11T10:00:00Z")

    @Test
    fun unlocksCountPerDayAndADayWithoutUnlocksReadsZero() = runBlocking {
        assertEquals(0, repository.observeScreenUnlocksForDate(today).first())
        repository.updateScreenCount(today, 1)
        repository.updateScreenCount(today, 1)
        repository.updateScreenCount(today.minusDays(1), 1)

        assertEquals(2, repository.observeScreenUnlocksForDate(today).first())
        // Today holds 2 and the day before holds 1; the expected 1.0 equals yesterday's count
        // alone, while averaging both days would give 1.5.
        assertEquals(1.0, repository.getAverageUnlocksForTimeSpan(today), 0.0)
    }
}
