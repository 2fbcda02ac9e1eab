/*
 * Declares Room operations on the NotificationInfo table. Inserts replace a clashing row. Deletes
 * can target one entity, one package, one package under a single user uid, or every row. Reads
 * come back as a Flow sorted newest timestamp first.
 */
package com.garberia.launcher.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.garberia.launcher.models.NotificationInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationInfoDao {
    @Insert(onConflict = REPLACE)
    fun insert(notificationInfo: NotificationInfo): Long

    /**
     * Matches the row by the entity's primary key and returns the number of rows removed, which is
     * 0 when none match.
     */
    @Delete
    fun clear(notificationInfo: NotificationInfo): Int

    @Query("DELETE FROM NotificationInfo WHERE packageName == :packageName")
    fun clearByPackageName(packageName: String): Int

    /**
     * The Flow emits the whole list again after any change to the table.
     */
    @Query("SELECT * FROM NotificationInfo ORDER BY timestamp DESC")
    fun read(): Flow<List<NotificationInfo>>

    @Query("DELETE FROM NotificationInfo")
    fun clearAll()

    @Query("DELETE FROM NotificationInfo WHERE packageName == :packageName and userUid == :userUid")
    fun clearByPackageNameAndUid(packageName: String, userUid: Int): Int
}
