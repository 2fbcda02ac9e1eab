/*
 * Implements NotificationsManager over a NotificationInfoDao and runs each suspend call in the
 * primary provider's context. Failures are logged with Timber and reported as false, and clearAll
 * also empties the pending-intent cache and the notification picture files.
 */
package com.garberia.launcher

import com.garberia.launcher.common.CoroutineContextProvider
import app.render.support.IconsHelper
import com.garberia.launcher.common.utils.PendingIntentCache
import com.garberia.launcher.db.dao.NotificationInfoDao
import com.garberia.launcher.models.NotificationInfo
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

class NotificationsManagerImpl @Inject constructor(
    coroutineContextProvider: CoroutineContextProvider,
    private val dao: NotificationInfoDao,
    private val pendingIntentCache: PendingIntentCache,
    private val notificationsPicturesHelper: IconsHelper
) : NotificationsManager {

    /**
     * Only its coroutineContext is used, as the withContext target.
     */
    private val scope = CoroutineScope(coroutineContextProvider.primaryProvider)

    override suspend fun clear(notificationInfo: NotificationInfo): Boolean {
        return withContext(scope.coroutineContext) {
            try {
                // Success means exactly one row removed. Only IOException is caught, so other
                // errors reach the caller.
                dao.clear(notificationInfo) == 1
            } catch (error: IOException) {
                Timber.e(error, "Error removing notification[$notificationInfo]")
                false
            }
        }
    }

    override suspend fun clear(packageName: String, userUid: Int): Boolean {
        return withContext(scope.coroutineContext) {
            try {
                // Any positive count is success: three rows removed gives true, and none gives
                // false.
                dao.clearByPackageNameAndUid(packageName, userUid) > 0
            } catch (error: IOException) {
                Timber.e(error, "Error removing notifications of package [$packageName]")
                false
            }
        }
    }

    override suspend fun clearAll(): Boolean {
        return withContext(scope.coroutineContext) {
            try {
                // If the DAO throws, the cache and files are left untouched. Any Exception is
                // caught here.
                dao.clearAll()
                pendingIntentCache.clearAll()
                notificationsPicturesHelper.deleteNotificationFiles()
                true
            } catch (error: Exception) {
                Timber.e(error, "Error clearing all notifications")
                false
            }
        }
    }

    override suspend fun insert(notificationInfo: NotificationInfo): Boolean {
        return withContext(scope.coroutineContext) {
            try {
                // After a logged IOException, control falls through to the false below.
                return@withContext dao.insert(notificationInfo) > 0
            } catch (error: IOException) {
                Timber.e(error, "Error creating notification $notificationInfo")
            }
            false
        }
    }

    override fun read(): Flow<List<NotificationInfo>> {
        // Returned as the DAO gives it, with no switch to the scope's context.
        return dao.read()
    }
}
