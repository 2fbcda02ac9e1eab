/*
 * Wraps the AppInfo DAO in suspend functions that run their queries in a singleton-owned coroutine
 * scope. DAO results become booleans or nullable values, and an IOException is logged rather than
 * thrown. The two delete methods also remove the cached app icon file under the app's files
 * directory, named by NotificationPicturesHelper from the package and activity names, but only
 * after the DAO reports removed rows. The LiveData read and the last three accessors call the DAO
 * directly on the caller's thread.
 */
package com.zaldanor.launcher.managers

import android.content.Context
import androidx.lifecycle.LiveData
import com.zaldanor.launcher.db.dao.AppInfoDao
import com.zaldanor.launcher.helpers.CoroutineContextProvider
import com.zaldanor.launcher.helpers.NotificationPicturesHelper
import com.zaldanor.launcher.helpers.RemoteConfigHelper
import com.zaldanor.launcher.models.AppInfo
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class AppInfoManager @Inject constructor(
        private val dao: AppInfoDao,
        @Suppress("UNUSED")
        private val remoteConfigHelper: RemoteConfigHelper,
        coroutineContextProvider: CoroutineContextProvider) {

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, so later calls on this
     * singleton still run; the provider's io context sets where every withContext and async block
     * below executes.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineContextProvider.io)

    fun read(): LiveData<List<AppInfo>> {
        return dao.read()
    }

    suspend fun insert(appInfo: AppInfo): Boolean {
        return withContext(scope.coroutineContext) {
            var result = false
            try {
                val id = dao.insert(appInfo)
                // The DAO returns the new row id, and only an id above 0 counts as success.
                result = id > 0
            } catch (e: IOException) {
                Timber.e(e, "Error creating AppInfo $appInfo")
            }
            // On IOException the result stays false, so callers see a failure flag instead of an
            // exception.
            result
        }
    }

    suspend fun insertAll(appInfoList: List<AppInfo>): Boolean {
        return withContext(scope.coroutineContext) {
            var result = false
            try {
                val ids = dao.insert(appInfoList)
                // Only the value 0 marks failure: ids [3, 4] give true and [3, 0] give false. An
                // empty input list yields no ids and so returns true.
                result = !ids.contains(0L)
            } catch (e: IOException) {
                Timber.e(e, "Error creating AppInfo $appInfoList")
            }
            result
        }
    }

    suspend fun deleteByPackageAndActivity(context: Context, packageName: String?, activityName: String?): Boolean {
        // Only forwards to deleteByPackageActiviy with the same arguments.
        return deleteByPackageActiviy(context ,packageName, activityName)
    }

    suspend fun deleteByPackageActiviy(context: Context, packageName: String?, activityName: String?): Boolean {
        return withContext(scope.coroutineContext) {
            var result = false

            // A null name on either side skips both the DAO and the file work and returns false.
            if (packageName == null || activityName == null) return@withContext false

            try {
                // The DAO returns the number of rows deleted.
                val id = dao.deleteByPackAndActivity(packageName, activityName)
                result = id > 0
                Timber.d("Removed[$result] AppInfo $packageName")
                // The icon file is touched only when a row was removed; a missing file is left
                // alone, and the result of delete is only logged.
                if (result) {
                    val filename = NotificationPicturesHelper.appIconFilename(packageName, activityName)
                    val picFile = File(context.filesDir, filename)
                    if (picFile.exists()) {
                        val deleted = picFile.delete()
                        Timber.d("Removing[$deleted] appIcon for App $packageName")
                    }
                }
            } catch (e: IOException) {
                Timber.e(e, "Error removing AppInfo $packageName")
            }
            result
        }
    }

    /**
     * Deletes by package alone, so activityName only affects which icon file is looked for; a null
     * value becomes empty through orEmpty.
     */
    suspend fun deleteByPackage(context: Context, packageName: String?, activityName: String? = ""): Boolean {
        return withContext(scope.coroutineContext) {
            var result = false

            if (packageName == null) return@withContext false

            try {
                val id = dao.delete(packageName)
                result = id > 0
                Timber.d("Removed[$result] AppInfo $packageName")
                if (result) {
                    val filename = NotificationPicturesHelper.appIconFilename(packageName, activityName.orEmpty())
                    val picFile = File(context.filesDir, filename)
                    if (picFile.exists()) {
                        val deleted = picFile.delete()
                        Timber.d("Removing[$deleted] appIcon for App $packageName")
                    }
                }
            } catch (e: IOException) {
                Timber.e(e, "Error removing AppInfo $packageName")
            }
            result
        }
    }

    suspend fun readByPackageName(packageName: String): AppInfo? {
        return withContext(scope.coroutineContext) {
            try {
                return@withContext dao.read(packageName)
            } catch (e: IOException) {
                // Returning null on IOException means a null result from this method does not by
                // itself show that the package is absent.
                Timber.e(e, "Error reading AppInfo of package $packageName")
                return@withContext null
            }
        }
    }

    suspend fun readByPackageAndActivityName(packageName: String, activityName: String): AppInfo? {
        // Uses async then await on the scope instead of withContext; the caller suspends until the
        // DAO result is ready.
        return scope.async {
            try {
                return@async dao.readByPackAndActivity(packageName, activityName)
            } catch (e: IOException) {
                Timber.e(e, "Error reading AppInfo of package $packageName")
                return@async null
            }
        }.await()
    }

    suspend fun readAllByPackageName(packageName: String): List<AppInfo>? {
        return withContext(scope.coroutineContext) {
            try {
                return@withContext dao.readAll(packageName)
            } catch (e: IOException) {
                Timber.e(e, "Error reading ALL AppInfo of package $packageName")
                return@withContext null
            }
        }
    }

    suspend fun getAllPackageName(): List<String?> {
        return withContext(scope.coroutineContext) {
            // Unlike the other reads, nothing is caught here, so DAO errors reach the caller.
            return@withContext dao.getAllPackageName()
        }
    }

    /**
     * Check if AppInfo is empty.
     *
     * @return True if AppInfo is empty.
     */
    suspend fun isEmpty(): Boolean {
        return withContext(scope.coroutineContext) {
            // The default is true, so an IOException from count reports the table as empty.
            var result = true
            try {
                val count = dao.count()
                // Holds true only when count equals 0.
                result = count.compareTo(0) == 0
            } catch (e: IOException) {
                Timber.e(e, "Error checking if AppInfo table is empty")
            }
            result
        }
    }

    suspend fun update(appInfo: AppInfo): Boolean {

        return scope.async {
            try {
                val affectedRows = dao.update(appInfo)
                Timber.d("Updated AppInfo fun update")
                // Success requires exactly one changed row; 0 rows, meaning no match, gives false.
                affectedRows == 1
            } catch (e: IOException) {
                Timber.d("Error updating AppInfo fun update")
                false
            }
        }.await()
    }

    /**
     * These three skip the scope and run on the caller's thread, returning whatever the DAO
     * returns.
     */
    fun launcherAppInfo() = dao.readLauncherItems()

    fun notFilterCount() = dao.notFilterCount()

    fun homeScreenCount() = dao.homeScreenCount()

}
