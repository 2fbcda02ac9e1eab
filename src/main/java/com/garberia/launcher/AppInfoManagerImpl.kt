/*
 * Implements AppInfoManager on top of AppInfoDao, running each suspending call through withContext
 * on a private scope built from a SupervisorJob and the provider's primary dispatcher. Most
 * methods catch IOException, log it through Timber and return a fallback such as false, null, 0,
 * or true for isEmpty, instead of throwing. A few catch every Exception, and getAllPackageName
 * catches nothing. Lookups by id load every row and compare AppInfo.computeKey results in memory.
 * Deletes read the affected rows first, so that when rows are removed, the icon files under
 * context.filesDir named by appIconFilename can be deleted too.
 */
package com.garberia.launcher

import android.content.Context
import android.os.Process.myUserHandle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.common.extensions.isInstalledOnWorkProfile
import com.garberia.launcher.db.dao.AppInfoDao
import com.garberia.launcher.models.AppInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

class AppInfoManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @VisibleForTesting internal val dao: AppInfoDao,
    private val analyticsLogger: AnalyticsLogger,
    coroutineContextProvider: CoroutineContextProvider
) : AppInfoManager {

    /**
     * Shared by every suspending method below: its context supplies the primaryProvider dispatcher
     * and a SupervisorJob, so one failing child does not cancel the scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineContextProvider.primaryProvider)

    override suspend fun insert(appInfo: AppInfo): Boolean = withContext(scope.coroutineContext) {
        try {
            // The result is true when the dao returns a value above zero. Any other value, or an
            // IOException, yields false.
            dao.insert(appInfo) > 0
        } catch (e: IOException) {
            Timber.e(e, "Error creating AppInfo $appInfo")
            false
        }
    }

    override suspend fun insertAll(appInfoList: List<AppInfo>): Boolean =
        withContext(scope.coroutineContext) {
            try {
                // The result is false as soon as any returned entry equals 0L. If the dao returns
                // an empty list, the result is true.
                !dao.insert(appInfoList).contains(0L)
            } catch (e: IOException) {
                Timber.e(e, "Error creating AppInfo $appInfoList")
                false
            }
        }

    @Deprecated(message = "Use Flow version upstream")
    override fun read(): LiveData<List<AppInfo>> = dao.read()

    override fun readFlow(): Flow<List<AppInfo>> = dao.readFlow()

    override fun launcherAppInfo(): LiveData<List<AppInfo>> = dao.readLauncherItems()

    override fun homeScreenCount(): LiveData<Long> = dao.homeScreenCount()

    override fun notFilterCount(): LiveData<Long> = dao.notFilterCount()

    override suspend fun readByAllIds(ids: List<Int>): List<AppInfo>? =
        withContext(scope.coroutineContext) {
            try {
                // Loads the whole table and keeps rows whose computed key appears in ids. With no
                // matches, the result is an empty list, not null. Null means an IOException was
                // caught.
                dao.readAll().filter { AppInfo.computeKey(it.packageName, it.activityName, it.uid) in ids }
            } catch (e: IOException) {
                Timber.e(e, "Error reading packages by ID")
                null
            }
        }

    override suspend fun readById(id: Int): AppInfo? =
        withContext(scope.coroutineContext) {
            try {
                // Returns the first row whose computed key equals id, or null. Unlike the methods
                // around it, this catches every Exception, not just IOException.
                dao.readAll().firstOrNull {
                    AppInfo.computeKey(it.packageName, it.activityName, it.uid) == id
                }
            } catch (e: Exception) {
                Timber.e(e, "Error reading by ID $id")
                null
            }
        }

    override suspend fun readAll(): List<AppInfo>? = withContext(scope.coroutineContext) {
        // runCatching captures any throwable from the dao, so nothing propagates from this call.
        kotlin.runCatching { dao.readAll() }.getOrNullAndLog()
    }

    override suspend fun readAllByPackageName(packageName: String): List<AppInfo>? =
        withContext(scope.coroutineContext) {
            try {
                dao.readAll(packageName)
            } catch (e: IOException) {
                Timber.e(e, "Error reading ALL AppInfo of package $packageName")
                null
            }
        }

    override suspend fun readByPackageAndActivityName(
        packageName: String,
        activityName: String,
        uid: Int
    ): AppInfo? = scope.async {
        // Narrows by package and uid in the dao, then picks the first row with an equal
        // activityName in memory. It runs via async and await on the scope rather than
        // withContext.
        try {
            dao.readByPackageNameAndUid(packageName, uid).firstOrNull { it.activityName == activityName }
        } catch (e: IOException) {
            Timber.e(e, "Error reading AppInfo of package $packageName")
            null
        }
    }.await()


    override suspend fun readByPackageName(packageName: String): AppInfo? =
        withContext(scope.coroutineContext) {
            try {
                dao.read(packageName)
            } catch (e: IOException) {
                Timber.e(e, "Error reading AppInfo of package $packageName")
                null
            }
        }

    override suspend fun readByPackageNameAndUid(packageName: String, uid: Int): List<AppInfo> =
        withContext(scope.coroutineContext) {
            kotlin.runCatching {
                dao.readByPackageNameAndUid(packageName, uid)
            }.getOrNullAndLog() ?: emptyList()
        }

    /**
     * Builds the icon name by plain concatenation with no separator before uid. For example,
     * package "com.a", activity "Main" and uid 10 give "appIcon.com.a.Main10". Null arguments
     * appear as the text "null".
     */
    @VisibleForTesting
    internal fun appIconFilename(packageName: String?, activityName: String?, uid: Int) =
        "appIcon.$packageName.$activityName$uid"

    override suspend fun update(appInfo: AppInfo): Boolean = withContext(scope.coroutineContext) {
        try {
            // Success means exactly one row was updated. The debug line is logged whether the
            // result is true or false.
            dao.update(appInfo).let { result ->
                (result == 1).apply {
                    Timber.d("Updated ${appInfo.packageName}, ${appInfo.activityName}, ${appInfo.uid} fun update")
                }
            }
        } catch (e: IOException) {
            // Logged at debug level without the exception itself.
            Timber.d("Error updating AppInfo fun update")
            false
        }
    }

    override suspend fun update(appInfos: List<AppInfo>): Boolean = withContext(scope.coroutineContext) {
        try {
            // The dao's updated-row count is compared with zero below. For example, 3 gives true
            // and 0 gives false.
            dao.update(appInfos).apply {
                Timber.d("Updated $this records")
            }
        } catch (e: IOException) {
            Timber.d("Error updating AppInfo list")
            -1
        } > 0
    }

    /**
     * Removes the package's rows for uid together with their icons. An IOException gives false,
     * and any other throwable is rethrown from getOrElse.
     */
    override suspend fun deleteByPackage(
        context: Context,
        packageName: String,
        uid: Int,
        activityName: String
    ): Boolean =
        withContext(scope.coroutineContext) {
            packageName?.let {
                val removed = kotlin.runCatching {
                    // This deletes the package's rows for the given uid only, and removes the icon
                    // of each deleted row.
                    deleteRowsAndIcons(context, packageName, uid)
                }.getOrElse { e ->
                    (e as? IOException)?.let {
                        Timber.e(e, "Error removing AppInfo $packageName")
                        false
                    } ?: throw e
                }
                removed
            } ?: false
        }


    override suspend fun deleteByPackageAndActivity(
        context: Context,
        packageName: String,
        activityName: String,
        uid: Int,
        isOrphaned: Boolean
    ): Boolean {
        // The analytics event is logged on the caller's context before switching to the scope,
        // only for orphaned entries that have a non-empty package name.
        if (isOrphaned && !packageName.isNullOrEmpty()) {
            val isProfileOwnerApp =
                uid == myUserHandle().uid && !context.isInstalledOnWorkProfile()
            analyticsLogger.log(
                AnalyticsEvents.REMOVED_INVALID_APP_INFO,
                mapOf(
                    "packageName" to (packageName ?: ""),
                    "activityName" to activityName,
                    "is_profile_owner_app" to isProfileOwnerApp
                )
            )
        }
        return withContext(scope.coroutineContext) {
            if (packageName != null) {
                val removed = runCatching {
                    // Deletes the single row keyed by package, activity and uid. Its icon file is
                    // removed only when at least one row was deleted.
                    dao.deleteByPrimaryKeys(packageName, activityName, uid).let { removedRows ->
                        (removedRows > 0).also { success ->
                            Timber.d("Removed[$success] AppInfo $packageName")
                            if (success) {
                                val file = File(
                                    context.filesDir,
                                    appIconFilename(packageName, activityName, uid)
                                )
                                if (file.exists()) {
                                    Timber.d("Removing[${file.delete()}] appIcon for App $packageName")
                                }
                            }
                        }
                    }
                }.getOrElse { e ->
                    (e as? IOException)?.let {
                        Timber.e(e, "Error removing AppInfo $packageName, uid=$uid")
                        false
                    } ?: throw e
                }
                removed
            } else false
        }
    }

    override suspend fun deleteByPackageAndUid(
        packageName: String,
        uid: Int
    ): Unit = withContext(scope.coroutineContext) {
        // Any Exception is logged and swallowed, and the return type is Unit, so callers cannot
        // tell whether anything was removed.
        try {
            // The dao's deleteByPackageAndUid keeps the given uid's rows, so each row goes by its keys.
            deleteRowsAndIcons(context, packageName, uid)
        } catch (e: Exception) {
            Timber.e(e, "Error removing AppInfo $packageName, $uid")
        }
    }

    /**
     * Deletes the package's rows for [uid] by their keys, then the icon file of each deleted row.
     * Rows are read before the delete because their activity names key it and are needed
     * afterwards to build icon filenames; reading after would find nothing.
     */
    private fun deleteRowsAndIcons(context: Context, packageName: String, uid: Int): Boolean {
        val appInfos = dao.readByPackageNameAndUid(packageName, uid)
        // Each read row is deleted by its own keys and the counts are summed. For example, two
        // activities each deleting one row give 2, which makes this true.
        val isDeleted = appInfos.sumOf { dao.deleteByPrimaryKeys(packageName, it.activityName, uid) } > 0
        Timber.d("Removed[$isDeleted] AppInfo $packageName, $uid")
        if (isDeleted) {
            // Icons are removed for every row read, including any row whose own delete returned 0,
            // once the summed count is positive.
            appInfos.forEach { appInfo ->
                val file = File(context.filesDir, appIconFilename(packageName, appInfo.activityName, uid))
                if (file.exists()) {
                    Timber.d("Removing[${file.delete()}] appIcon for App $packageName, $uid")
                }
            }
        }
        return isDeleted
    }

    override suspend fun deleteByUid(
        uid: Int
    ) = withContext(scope.coroutineContext) {
        try {
            // Rows are read before deleteByUid so their package and activity names remain
            // available to build icon filenames afterwards.
            val appInfos = dao.readByUid(uid)
            val removedRows = dao.deleteByUid(uid)
            val isDeleted = removedRows > 0

            Timber.d("Removed[$removedRows] AppInfo, $uid")

            if (isDeleted) {
                appInfos.forEach { appInfo ->
                    val packageName = appInfo.packageName
                    val file = File(
                        context.filesDir,
                        appIconFilename(packageName, appInfo.activityName, uid)
                    )
                    if (file.exists()) {
                        Timber.d("Removing[${file.delete()}] appIcon for App $packageName, $uid")
                    }
                }
            }
            // Returns the deleted-row count. Any Exception yields 0.
            removedRows
        } catch (e: Exception) {
            Timber.e(e, "Error removing AppInfo for $uid")
            0
        }
    }

    override suspend fun isEmpty(): Boolean = withContext(scope.coroutineContext) {
        try {
            dao.count() == 0L
        } catch (e: IOException) {
            Timber.e(e, "Error checking if AppInfo table is empty")
            // A failed count is reported as an empty table.
            true
        }
    }

    override suspend fun getAllPackageName() = withContext(scope.coroutineContext) {
        // No exception handling here, so dao failures reach the caller.
        dao.getAllPackageName()
    }

    /**
     * Not suspending and not switched to the scope, so the dao is called on the caller's thread.
     */
    override fun getByPackageName(packageNames: List<String>): List<AppInfo> =
        dao.readByPackageName(packageNames)
}
