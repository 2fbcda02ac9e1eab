package com.garberia.launcher

import com.garberia.launcher.models.NotificationInfo
import kotlinx.coroutines.flow.Flow

/**
 * Stores and removes posted notifications; every write reports success as a Boolean instead of
 * throwing.
 */
interface NotificationsManager {
    /**
     * Removes the given notification
     */
    suspend fun clear(notificationInfo: NotificationInfo): Boolean

    /**
     * Clears all notifications for this package and user
     */
    suspend fun clear(packageName: String, userUid: Int): Boolean

    /**
     * Removes all notifications
     */
    suspend fun clearAll(): Boolean

    suspend fun insert(notificationInfo: NotificationInfo): Boolean

    /**
     * Emits the full current list again after every change.
     */
    fun read(): Flow<List<NotificationInfo>>
}
