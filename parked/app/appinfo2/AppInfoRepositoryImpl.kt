/*
 * Stores AppInfo records for AppInfoManager by reading and writing through the dao. It also
 * mirrors the stored list into the AppInfoDataSource. On construction it starts a flow that first
 * emits the data source's loaded list, if that list is not empty, and then each list the dao
 * emits; every emission is handed to the data source's sync. Most suspend methods switch to the
 * scope's context, make a dao call and log the outcome, turning caught errors into false, null,
 * zero or an empty list. After a delete succeeds, the removal methods also delete the cached icon
 * file named from the package, activity and uid.
 */
package app.appinfo2

import android.content.Context
import android.os.Process
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.appinfo.AppInfoDao
import app.drawables.AppInfoDataSource
import app.intents.ProviderHolder
import app.logging.Logger
import app.util.UserHandleUtils
import app.util.hasProfileOwnerAdmin
import app.util.valueOrNull
import com.garberia.launcher.models.AppInfo
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class AppInfoRepositoryImpl(
    private val context: Context,
    private val dao: AppInfoDao,
    private val analyticsLogger: AnalyticsLogger,
    private val appInfoRepository: AppInfoDataSource,
    coroutineContextProvider: ProviderHolder
) : AppInfoManager {

    /**
     * This scope must be declared above init, because init launches into it; placed below, it
     * would still be null when init runs. Every withContext call in this class reuses its context.
     */
    private val scope: CoroutineScope = CoroutineScope(
        coroutineContextProvider.getPrimaryProvider()
    )

    init {
        // The sync starts during construction, so the data source begins receiving lists as soon
        // as an instance exists.
        observeAppInfoList()
            .onEach { appInfoRepository.sync(it) }
            .catch {
                // Cancellation of the scope is expected and not worth logging
                if (!it.javaClass.name.contains("JobCancellationException")) {
                    // Other errors are logged, but catch also ends the flow, so after any upstream
                    // error no further lists reach sync.
                    Logger.error(it)
                }
            }.launchIn(scope)
    }

    // Name of the cached icon file inside the app's files directory
    private fun iconFileNameFor(pkg: String?, act: String?, uid: Int) =
        "appIcon.$pkg.$act$uid"

    override fun observeAppInfos(): LiveData<List<AppInfo>> =
        dao.observeAll()

    override fun observeAppInfoList() = dao.observeAllFlow()
        .onStart {
            // The data source's list is emitted ahead of the dao's first emission; an empty result
            // is skipped, so collectors never see an empty list from this step.
            appInfoRepository.loadAll().also {
                if (it.isNotEmpty()) {
                    emit(it)
                }
            }
        }

    override fun getAppInfosByPackages(
        packageNames: List<String>
    ): List<AppInfo> = dao.getByPackages(packageNames)

    override suspend fun loadAllAppInfo(): List<AppInfo>? = withContext(scope.coroutineContext) {
        runCatching {
            dao.getAll()
        }.valueOrNull()
    }

    override suspend fun removeAppInfo(packageName: String, uid: Int): Unit =
        withContext(scope.coroutineContext) {
            try {
                // The rows are read before deleting because their activity names are needed to
                // build the icon file names, and they cannot be looked up afterwards.
                val list = dao.getByPackageAndUid(packageName, uid)
                val removed = (dao.deleteByPackageAndUid(packageName, uid) > 0)
                Logger.info("Removed[$removed] AppInfo $packageName, $uid")
                if (removed) {
                    list.forEach {
                        // For package com.x, activity Main and uid 0 the name is
                        // appIcon.com.x.Main0, with the uid appended without a separator.
                        val file = File(context.filesDir, iconFileNameFor(packageName, it.activityName, uid))
                        if (file.exists()) {
                            Logger.info("Removing[${file.delete()}] appIcon for App $packageName, $uid")
                        }
                    }
                }
            } catch (e: Exception) {
                // Every Exception is caught here, so callers get Unit whether or not the delete or
                // the file cleanup worked.
                Logger.error(e, "Error removing AppInfo $packageName, $uid")
            }
        }

    override fun observeAppInfoCount(): LiveData<Long> = dao.observeCount()

    override suspend fun removeAppInfoByUid(uid: Int): Int =
        withContext(scope.coroutineContext) {
            var removedCount = 0
            try {
                // As in removeAppInfo, the rows are fetched first so that their package and
                // activity names can still name the icon files after the delete.
                val list = dao.getByUid(uid)
                val removed = dao.deleteByUid(uid)
                Logger.info("Removed[$removed] AppInfo, $uid")
                if (removed > 0) {
                    list.forEach { appInfo ->
                        val packageName = appInfo.packageName
                        val file = File(context.filesDir, iconFileNameFor(packageName, appInfo.activityName, uid))
                        if (file.exists()) {
                            Logger.info("Removing[${file.delete()}] appIcon for App $packageName, $uid")
                        }
                    }
                }
                // This is only set once the icon cleanup finishes, so an exception thrown after
                // the delete still makes the method return 0.
                removedCount = removed
            } catch (e: Exception) {
                Logger.error(e, "Error removing AppInfo for $uid")
            }
            removedCount
        }

    override suspend fun updateAppInfo(appInfo: AppInfo): Boolean =
        withContext(scope.coroutineContext) {
            var success = false
            try {
                val count = dao.updateInfo(appInfo)
                // Success means exactly one row changed. Only IOException is caught, so any other
                // exception propagates to the caller.
                success = (count == 1)
                Logger.info("Updated ${appInfo.packageName}, ${appInfo.activityName}, ${appInfo.uid} fun update")
            } catch (e: IOException) {
                Logger.info("Error updating AppInfo fun update")
            }
            success
        }

    override suspend fun insertAppInfo(appInfo: AppInfo): Boolean =
        withContext(scope.coroutineContext) {
            var isSuccess = false
            try {
                isSuccess = dao.insertInfo(appInfo) > 0
            } catch (e: IOException) {
                Logger.error(e, "Error creating AppInfo $appInfo")
            }
            isSuccess
        }

    override suspend fun getAppInfoById(appId: Int): AppInfo? =
        withContext(scope.coroutineContext) {
            try {
                // Every row is loaded and its id recomputed from package, activity and uid; the
                // first row whose id matches is returned.
                dao.getAll().find { AppInfo.computeId(it.packageName, it.activityName, it.uid) == appId }
            } catch (e: Exception) {
                Logger.error(e, "Error reading by ID $appId")
                null
            }
        }

    override suspend fun updateAppInfos(appInfos: List<AppInfo>): Boolean =
        withContext(scope.coroutineContext) {
            var successCount = 0
            try {
                successCount = dao.updateAll(appInfos)
                Logger.info("Updated $successCount records")
            } catch (e: IOException) {
                Logger.info("Error updating AppInfo list")
            }
            // True when at least one row was updated, even if some of the given records were not.
            successCount > 0
        }

    override suspend fun insertAppInfos(appInfos: List<AppInfo>): Boolean =
        withContext(scope.coroutineContext) {
            var isSuccess = false
            try {
                val result = dao.insertAll(appInfos)
                // A row id of 0 marks an insert that did not happen
                isSuccess = !result.contains(0L)
            } catch (e: IOException) {
                Logger.error(e, "Error creating AppInfo $appInfos")
            }
            isSuccess
        }

    override suspend fun removeInvalidAppInfo(
        context: Context,
        packageName: String?,
        activityName: String?,
        uid: Int,
        analyticsRemove: Boolean
    ): Boolean {
        // The analytics event is logged on the caller's context, before the switch below, and only
        // when requested and the package name is non-empty.
        if (analyticsRemove && packageName != null && packageName.isNotEmpty()) {
            val isProfileOwnerApp = run {
                val myUid = UserHandleUtils.getUserId(Process.myUserHandle())
                // True when uid equals the current user's id and hasProfileOwnerAdmin reports
                // false for the given context.
                uid == myUid && !hasProfileOwnerAdmin(context)
            }
            analyticsLogger.logEvent(
                AnalyticsEvent.REMOVED_INVALID_APP_INFO,
                mapOf(
                    "packageName" to packageName,
                    "activityName" to activityName,
                    "is_profile_owner_app" to isProfileOwnerApp
                )
            )
        }
        return withContext(scope.coroutineContext) {
            var success = false
            // A null package skips the delete and returns false.
            if (packageName != null) {
                try {
                    // A null activityName is passed to the dao unchanged. In the icon name it
                    // becomes the text null, e.g. appIcon.com.x.null0 for uid 0. The files
                    // directory comes from the context parameter, not the field.
                    success = dao.deleteByPackageActivityUid(packageName, activityName, uid) > 0
                    Logger.info("Removed[$success] AppInfo $packageName")
                    if (success) {
                        val file = File(
                            context.filesDir,
                            iconFileNameFor(packageName, activityName, uid)
                        )
                        if (file.exists()) {
                            Logger.info("Removing[${file.delete()}] appIcon for App $packageName")
                        }
                    }
                } catch (e: IOException) {
                    Logger.error(e, "Error removing AppInfo $packageName, uid=$uid")
                }
            }
            success
        }
    }

    /**
     * No context switch happens here, so loadAll runs on the caller's coroutine context.
     */
    override suspend fun loadAppInfos(): List<AppInfo> = appInfoRepository.loadAll()

    override suspend fun getAppInfosForPackage(packageName: String, uid: Int): List<AppInfo> =
        withContext(scope.coroutineContext) {
            runCatching {
                dao.getByPackageAndUid(packageName, uid)
            }.valueOrNull() ?: emptyList()
        }

    override suspend fun isAppInfoTableEmpty(): Boolean = withContext(scope.coroutineContext) {
        // The default is true, so an IOException from count reports the table as empty.
        var isEmpty = true
        try {
            isEmpty = (dao.count() == 0L)
        } catch (e: IOException) {
            Logger.error(e, "Error checking if AppInfo table is empty")
        }
        isEmpty
    }

    override suspend fun getAppInfosByPackage(packageName: String?): List<AppInfo>? =
        withContext(scope.coroutineContext) {
            try {
                // A null packageName is passed straight to the dao query.
                dao.getByPackage(packageName)
            } catch (e: IOException) {
                Logger.error(e, "Error reading ALL AppInfo of package $packageName")
                null
            }
        }

    override suspend fun getAppInfosByIdList(idList: List<Int>): List<AppInfo>? =
        withContext(scope.coroutineContext) {
            try {
                // Each row's id is recomputed and looked up in idList, so the cost grows with the
                // row count times the list size.
                dao.getAll().filter {
                    idList.contains(AppInfo.computeId(it.packageName, it.activityName, it.uid))
                }
            } catch (e: IOException) {
                Logger.error(e, "Error reading packages by ID")
                null
            }
        }

    override fun getCachedAppInfos(): List<AppInfo> {
        // Reads the data source's cached list directly, without touching the dao or switching
        // context.
        return appInfoRepository.getCached()
    }
}
