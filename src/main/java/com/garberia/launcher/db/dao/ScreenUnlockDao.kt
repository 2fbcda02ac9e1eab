/*
 * Keeps one unlock count for each date string and reads it back by date, as Flows, or as an
 * average. increment changes only a row that already exists, so a row for that date has to be
 * upserted first; a return of 0 means no row matched.
 */
package com.garberia.launcher.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garberia.launcher.models.ScreenUnlock
import kotlinx.coroutines.flow.Flow

@Dao
interface ScreenUnlockDao {
    
    @Query("SELECT * FROM ScreenUnlock WHERE date = :date")
    fun getScreenUnlocksForDate(date: String): ScreenUnlock?
    
    @Query("SELECT * FROM ScreenUnlock ORDER BY date DESC")
    fun observeScreenUnlocksForDate(): Flow<ScreenUnlock?>

    /**
     * SQLite gives EXISTS as 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM ScreenUnlock LIMIT 1)")
    fun observeHasData(): Flow<Boolean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(screenUnlock: ScreenUnlock): Long
    
    @Query("DELETE FROM ScreenUnlock")
    fun clear()
    
    @Query("SELECT count FROM ScreenUnlock WHERE date = :date")
    fun getCountForDate(date: String): Int
    
    @Query("SELECT count FROM ScreenUnlock WHERE date = :date")
    fun observeScreenUnlocksForDate(date: String): Flow<Int?>

    /**
     * Returns the number of rows changed, which is 0 when no row exists for that date yet.
     */
    @Query("UPDATE ScreenUnlock SET count = count + 1 WHERE date = :date")
    fun increment(date: String): Int

    /**
     * BETWEEN compares the date strings as text and includes both ends, so the range is right only
     * when the strings sort in calendar order.
     */
    @Query("SELECT AVG(count) FROM ScreenUnlock WHERE date BETWEEN :start AND :end")
    fun getAverageUnlocksForDateRange(start: String, end: String): Double
}
