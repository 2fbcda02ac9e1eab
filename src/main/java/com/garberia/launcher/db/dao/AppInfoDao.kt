/*
 * Declares the Room queries on the AppInfo table, whose 21 columns the insert and update adapters
 * bind. Inserts replace a clashing row, updates match on package, activity and uid, and deletes
 * narrow by those same columns in several combinations and return how many rows they removed.
 * Reads come back as single rows, lists, a Flow or LiveData. The Flow and LiveData forms emit
 * again whenever the table changes. Most lists are sorted by label, except that readLauncherItems
 * is sorted by homeScreenOrder and readAll(packageName) has no ordering.
 */
package com.garberia.launcher.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.flow.Flow

/**
 * Flags are stored as 1 and 0, and these constants are written into the query strings through
 * templates, which an annotation accepts only because they are compile-time constants.
 */
private const val TRUE = 1
private const val FALSE = 0

@Dao
@RewriteQueriesToDropUnusedColumns
interface AppInfoDao {
    @Query("DELETE FROM AppInfo WHERE packageName = :packageName")
    fun delete(packageName: String): Int

    @Query("DELETE FROM AppInfo WHERE packageName = :packageName AND activityName = :activityName")
    fun deleteByPackAndActivity(packageName: String, activityName: String): Int

    @Update
    fun update(appInfo: AppInfo): Int

    @Update
    fun update(appInfos: List<AppInfo>): Int

    /**
     * Returns the new row id; the list form returns one id for each item, in order.
     */
    @Insert(onConflict = REPLACE)
    fun insert(appInfo: AppInfo): Long

    @Insert(onConflict = REPLACE)
    fun insert(appInfoList: List<AppInfo>): Array<Long>

    /**
     * A package can have several rows that differ by activity or uid, and with LIMIT 1 and no
     * ORDER BY this returns any one of them.
     */
    @Query("SELECT * FROM AppInfo where packageName == :packageName limit 1")
    fun read(packageName: String): AppInfo?

    @Query("SELECT * FROM AppInfo where packageName == :packageName AND activityName == :activityName limit 1")
    fun readByPackAndActivity(packageName: String, activityName: String): AppInfo?

    @Query("SELECT * FROM AppInfo WHERE uid == :uid ORDER BY label")
    fun readByUid(uid: Int): List<AppInfo>

    @Query("SELECT * FROM AppInfo WHERE packageName == :packageName AND uid == :uid ORDER BY label")
    fun readByPackageNameAndUid(packageName: String, uid: Int): List<AppInfo>

    /**
     * An empty packageNames list matches no rows and gives an empty list.
     */
    @Query("SELECT * FROM AppInfo WHERE packageName IN (:packageNames) ORDER BY label")
    fun readByPackageName(packageNames: List<String>): List<AppInfo>

    @Query("SELECT * FROM AppInfo ORDER BY label")
    fun readFlow(): Flow<List<AppInfo>>

    /**
     * Leaves out rows whose filter flag is 1, whereas readFlow and readAll return every row.
     */
    @Query("SELECT * FROM AppInfo WHERE filter = $FALSE ORDER BY label")
    fun read(): LiveData<List<AppInfo>>

    @Query("SELECT * FROM AppInfo ORDER BY label")
    fun readAll(): List<AppInfo>

    @Query("SELECT * FROM AppInfo where packageName == :packageName")
    fun readAll(packageName: String): List<AppInfo>

    @Query("SELECT * FROM AppInfo WHERE filter == $FALSE ORDER BY homeScreenOrder")
    fun readLauncherItems(): LiveData<List<AppInfo>>

    /**
     * Gives the same figure as notFilterCount, but as a single blocking read instead of LiveData.
     */
    @Query("SELECT COUNT(packageName) FROM AppInfo WHERE filter == $FALSE")
    fun count(): Long

    /**
     * Counts only rows that are both unfiltered and marked for the home screen.
     */
    @Query("SELECT COUNT(packageName) FROM AppInfo WHERE filter == $FALSE AND homeScreen == $TRUE")
    fun homeScreenCount(): LiveData<Long>

    @Query("SELECT COUNT(packageName) FROM AppInfo WHERE filter == $FALSE")
    fun notFilterCount(): LiveData<Long>

    @Query("SELECT packageName FROM AppInfo ORDER BY label")
    fun getAllPackageName(): List<String>

    @Query("DELETE FROM AppInfo WHERE packageName = :packageName AND uid = :uid")
    fun deleteByPackageAndUid(packageName: String, uid: Int): Int

    @Query("DELETE FROM AppInfo WHERE packageName = :packageName AND activityName = :activityName AND uid = :uid")
    fun deleteByPrimaryKeys(packageName: String, activityName: String, uid: Int): Int

    @Query("DELETE FROM AppInfo WHERE uid = :uid")
    fun deleteByUid(uid: Int): Int
}
