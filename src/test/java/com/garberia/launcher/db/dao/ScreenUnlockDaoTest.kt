/*
 * Checks ScreenUnlockDao's per-date counts and its average over a date range, on an in-memory Room
 * database.
 */
package com.garberia.launcher.db.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.models.ScreenUnlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ScreenUnlockDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BeforeDb::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.screenUnlockDao()

    @After
    fun close() = db.close()

    @Test
    fun unlocksCountPerDateAndAverageOverARange() {
        // increment on a date with no row changes nothing and returns 0. After the upserts it
        // returns 1 and raises that date's count from 1 to 2.
        assertEquals(0, dao.increment("2024-03-09"))
        dao.upsert(ScreenUnlock("2024-03-09", 1))
        dao.upsert(ScreenUnlock("2024-03-10", 4))
        assertEquals(1, dao.increment("2024-03-09"))

        assertEquals(ScreenUnlock("2024-03-09", 2), dao.getScreenUnlocksForDate("2024-03-09"))
        // Rows of 2 and 4 inside the range average to (2 + 4) / 2 = 3.0. A range with no rows
        // gives 0.0 rather than failing.
        assertEquals(3.0, dao.getAverageUnlocksForDateRange("2024-03-01", "2024-03-31"), 0.0)
        assertEquals(0.0, dao.getAverageUnlocksForDateRange("2023-01-01", "2023-12-31"), 0.0)
    }
}
