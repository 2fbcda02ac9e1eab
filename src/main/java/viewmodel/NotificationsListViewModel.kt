/*
 * Exposes the notifications store's read flow as LiveData, which collects the flow only while it
 * has active observers.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.garberia.launcher.NotificationsManager
import com.garberia.launcher.models.NotificationInfo
import javax.inject.Inject

/**
 * The notifications page's list: the stored notifications, newest first, again after every change.
 */
class NotificationsListViewModel @Inject constructor(
    private val notificationsManager: NotificationsManager,
) : ViewModel() {

    /**
     * Each call wraps the flow in a new LiveData with its own collection.
     */
    fun notifications(): LiveData<List<NotificationInfo>> = notificationsManager.read().asLiveData()
}
