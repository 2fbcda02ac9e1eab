package com.garberia.launcher.screenunlockcounter

import com.garberia.launcher.db.dao.ScreenUnlockDao
import com.garberia.launcher.models.ScreenUnlock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

private const val DAYS_IN_PAST_FOR_AVERAGE = 7

/**
 * Repository managing access to the data of screen unlocks.
 */
@Singleton
class ScreenUnlocksRepository @Inject constructor(
    private val screenUnlockDao: ScreenUnlockDao,
    private val dateTimeFormatter: DateTimeFormatter,
) {

    /**
     * An upsert returning 0 rows is treated as a failure and only logged.
     */
    private fun setScreenCountForDate(date: String, count: Int) {
        val updatedRows =
            screenUnlockDao.upsert(ScreenUnlock(date = date, count = count))
        if (updatedRows == 0L) {
            Timber.e("Failed to update screen unlock count for date $date")
        } else {
            Timber.v("Updated screen unlock count for date $date")
        }
    }

    private fun ZonedDateTime.toFormattedString(): String {
        return this.format(dateTimeFormatter)
    }

    /**
     * Clear the database of any existing data.
     */
    fun clear() = screenUnlockDao.clear()

    /**
     * Get the average number of screen unlocks for the past [pastDayCount] days (NOT including today).
     * @param zonedDateTime The current date. This means we don't have to depend on the system clock.
     * @return The average number of screen unlocks for the past [pastDayCount] days.
     */
    fun getAverageUnlocksForTimeSpan(
        zonedDateTime: ZonedDateTime,
        pastDayCount: Int = DAYS_IN_PAST_FOR_AVERAGE,
    ): Double =
        screenUnlockDao.getAverageUnlocksForDateRange(
            zonedDateTime.minusDays(pastDayCount.toLong()).toFormattedString(),
            zonedDateTime.minusDays(1).toFormattedString(),
        )

    /**
     * Get the current number of unlocks for [zonedDateTime]
     */
    fun getCountsForDate(zonedDateTime: ZonedDateTime): Int {
        // Every date is keyed by the injected formatter, so the same formatter must be used for
        // reads and writes.
        return screenUnlockDao.getCountForDate(zonedDateTime.toFormattedString())
    }

    /**
     * Check if the database has any data.
     */
    suspend fun hasData(): Boolean = screenUnlockDao.observeHasData().first()

    /**
     * Observe whether the database has any data.
     */
    fun observeHasData(): Flow<Boolean> = screenUnlockDao.observeHasData()

    /**
     * Observe the screen unlock count for the specified [zonedDateTime].
     */
    fun observeScreenUnlocksForDate(zonedDateTime: ZonedDateTime): Flow<Int> {
        // Emits again whenever that date's row changes.
        return screenUnlockDao.observeScreenUnlocksForDate(zonedDateTime.toFormattedString()).map { it ?: 0 }
    }

    /**
     * Increments the count for [zonedDateTime], or sets it to [defaultCount] if nothing was updated.
     */
    fun updateScreenCount(zonedDateTime: ZonedDateTime, defaultCount: Int) {
        // Increment first; a missing row for the date yields 0 updated rows and falls back to
        // inserting defaultCount, so the first unlock of a day is stored as defaultCount rather
        // than incremented.
        val dateString = zonedDateTime.toFormattedString()
        val updatedRows = screenUnlockDao.increment(date = dateString)
        // With a 7-day span and a Monday date, the average covers the previous Monday through
        // Sunday, excluding today.
        if (updatedRows == 0) {
            setScreenCountForDate(dateString, defaultCount)
        } else {
            Timber.v("Updated screen unlock count for date $dateString")
        }
    }
}
