/*
 * Room access to the AppInfo table. Methods returning LiveData rerun their query and emit again
 * whenever the table changes; the others run once and block the calling thread.
 */
package com.zaldanor.launcher.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zaldanor.launcher.models.AppInfo

@Dao
interface AppInfoDao {
    /**
     * With IGNORE, a row that clashes on a key is skipped, and -1 is returned instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appInfo: AppInfo): Long

    /**
     * The result holds one entry per input item, with -1 wherever that item was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appInfoList: List<AppInfo>): Array<Long>

    /**
     * Matches rows on the primary key and returns the number of rows changed, or 0 if none
     * matched.
     */
    @Update
    fun update(appInfo: AppInfo): Int

    @Query("DELETE FROM AppInfo WHERE packageName = :packageName")
    fun delete(packageName: String): Int

    @Query("DELETE FROM AppInfo WHERE packageName = :packageName AND className =:activityName")
    fun deleteByPackAndActivity(packageName: String, activityName: String): Int

    @Query("SELECT COUNT(*) FROM AppInfo WHERE visible = 1")
    fun count(): Long

    @Query("SELECT COUNT(*) FROM AppInfo WHERE visible = 1 AND filtered = 0")
    fun notFilterCount(): LiveData<Long>

    @Query("SELECT COUNT(*) FROM AppInfo WHERE visible = 1 AND launcher = 1")
    fun homeScreenCount(): LiveData<Long>

    @Query("SELECT * FROM AppInfo WHERE visible = 0")
    fun read(): LiveData<List<AppInfo>>

    @Query("SELECT * FROM AppInfo WHERE visible = 0 AND packageName =:packageName")
    fun readAll(packageName: String): List<AppInfo>

    @Query("SELECT * FROM AppInfo WHERE visible = 0 AND launcher = 1")
    fun readLauncherItems(): LiveData<List<AppInfo>>

    /**
     * If several rows share the package, Room returns the first one found; it returns null when
     * none match.
     */
    @Query("SELECT * FROM AppInfo WHERE packageName =:packageName")
    fun read(packageName: String): AppInfo?

    @Query("SELECT * FROM AppInfo WHERE packageName = :packageName AND className = :activityName")
    fun readByPackAndActivity(packageName: String, activityName: String): AppInfo?

    @Query("SELECT packageName FROM AppInfo")
    fun getAllPackageName(): List<String>
}
