/*
 * Room access to NotificationInfo. Clearing sets the cleared flag to 1, and read emits only rows
 * still at 0.
 */
package com.zaldanor.launcher.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zaldanor.launcher.models.NotificationInfo

@Dao
interface NotificationInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notificationInfo: NotificationInfo): Long

    @Update
    fun clear(notificationInfo: NotificationInfo): Int

    @Query("UPDATE NotificationInfo SET cleared = 1 WHERE packageName = :packageName")
    fun clearByPackageName(packageName: String): Int

    @Query("UPDATE NotificationInfo SET cleared = 1 WHERE cleared = 0")
    fun clearAll()

    @Query("SELECT * FROM NotificationInfo WHERE cleared = 0")
    fun read(): LiveData<List<NotificationInfo>>
}
