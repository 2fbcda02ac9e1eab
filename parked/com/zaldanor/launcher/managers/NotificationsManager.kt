/*
 * Wraps the notification DAO and pending-intent cache in suspend methods that run on the manager's
 * own IO-dispatched scope. Each write call starts its work with async on that scope and awaits it,
 * so the caller suspends until the DAO answers and gets back a Boolean. The SupervisorJob keeps
 * one failed call from cancelling the scope for later ones. Only IOException is caught and turned
 * into false; other exceptions reach the caller through await.
 */
package com.zaldanor.launcher.managers

import android.content.Context
import androidx.lifecycle.LiveData
import com.zaldanor.launcher.db.dao.NotificationInfoDao
import com.zaldanor.launcher.helpers.CoroutineContextProvider
import com.zaldanor.launcher.helpers.PendingIntentCache
import com.zaldanor.launcher.models.NotificationInfo
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import timber.log.Timber

@Singleton
class NotificationsManager @Inject constructor(
    private val dao: NotificationInfoDao,
    private val pendingIntentCache: PendingIntentCache,
    coroutineContextProvider: CoroutineContextProvider
) {

    private val scope = CoroutineScope(SupervisorJob() + coroutineContextProvider.io)

    fun read(): LiveData<List<NotificationInfo>> = dao.read()

    /**
     * Returns true when the DAO's insert result is positive; an IOException is logged and yields
     * false.
     */
    suspend fun insert(notificationInfo: NotificationInfo) = scope.async {
        try {
            return@async (dao.insert(notificationInfo) > 0)
        } catch (e: IOException) {
            Timber.e(e, "Error creating notification $notificationInfo")
        }

        return@async false
    }.await()

    /**
     * Clears the database rows first, then the cached pending intents, then the notification
     * files; an IOException at any step skips the later steps and returns false.
     */
    suspend fun clearAll(context: Context) = scope.async {
        try {
            dao.clearAll()
            pendingIntentCache.clearAll()

            // Remove any stored notification files from the app's files directory
            context.filesDir.listFiles().forEach {
                if (it.name.contains("notification")) {
                    Timber.d("Deleting notification file ${it.name} - ${it.delete()}")
                }
            }

            return@async true
        } catch (e: IOException) {
            Timber.e(e, "Error clearing all notifications")
        }

        return@async false
    }.await()

    suspend fun clear(notificationInfo: NotificationInfo) = scope.async {
        try {
            // Succeeds only when exactly one row was removed, so zero or several rows count as
            // false.
            return@async dao.clear(notificationInfo) == 1
        } catch (e: IOException) {
            Timber.e(e, "Error removing notification[$notificationInfo]")
        }

        return@async false
    }.await()

    suspend fun clear(packageName: String) = scope.async {
        try {
            return@async dao.clearByPackageName(packageName) > 0
        } catch (e: IOException) {
            Timber.e(e, "Error removing notifications of package [$packageName]")
        }

        return@async false
    }.await()

}
