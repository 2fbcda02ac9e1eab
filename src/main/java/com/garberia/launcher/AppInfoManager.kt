/*
 * Declares the storage contract for AppInfo records: suspend lookups, inserts, updates and
 * deletions by package name, activity name, uid or id, plus LiveData and Flow streams that observe
 * the app list and counts.
 */
package com.garberia.launcher

import android.content.Context
import androidx.lifecycle.LiveData
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.flow.Flow

interface AppInfoManager {
    suspend fun readByPackageName(packageName: String): AppInfo?
    suspend fun readAll(): List<AppInfo>?
    suspend fun readAllByPackageName(packageName: String): List<AppInfo>?
    suspend fun readByPackageNameAndUid(packageName: String, uid: Int): List<AppInfo>
    suspend fun readById(id: Int): AppInfo?
    suspend fun readByAllIds(ids: List<Int>): List<AppInfo>?
    suspend fun insertAll(appInfoList: List<AppInfo>): Boolean
    suspend fun insert(appInfo: AppInfo): Boolean
    suspend fun update(appInfos: List<AppInfo>): Boolean
    suspend fun update(appInfo: AppInfo): Boolean
    fun read(): LiveData<List<AppInfo>>
    fun readFlow(): Flow<List<AppInfo>>
    fun launcherAppInfo(): LiveData<List<AppInfo>>
    fun homeScreenCount(): LiveData<Long>
    fun notFilterCount(): LiveData<Long>
    suspend fun getAllPackageName(): List<String>
    /**
     * Every activity of the package is matched for the given uid; the default uid 0 is the main user.
     */
    suspend fun deleteByPackage(context: Context, packageName: String, uid: Int = 0, activityName: String = ""): Boolean
    /**
     * The uid has no default here, unlike deleteByPackage, and isOrphaned defaults to false.
     */
    suspend fun deleteByPackageAndActivity(context: Context, packageName: String, activityName: String, uid: Int, isOrphaned: Boolean = false): Boolean
    suspend fun deleteByUid(uid: Int): Int
    suspend fun deleteByPackageAndUid(packageName: String, uid: Int)
    /**
     * Not a suspend function, unlike the other lookups, so it returns its list directly.
     */
    fun getByPackageName(packageNames: List<String>): List<AppInfo>
    suspend fun readByPackageAndActivityName(packageName: String, activityName: String, uid: Int): AppInfo?
    suspend fun isEmpty(): Boolean
}
