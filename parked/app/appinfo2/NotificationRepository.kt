/*
 * Wraps NotificationDao as a NotificationStore. Each write runs inside withContext on the context
 * taken from the provider's primary provider, and turns a caught exception into a false result
 * instead of throwing. Reads pass straight through to dao.observeAll(). Clearing everything also
 * clears the pending-intent cache and the pictures helper, in that order, after the dao.
 */
package app.appinfo2

import app.appinfo.NotificationDao
import app.helpers.AccessibilityHandler
import app.helpers.IconsHelper
import app.intents.ProviderHolder
import app.notification.NotificationInfo
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Outward-facing operations for the notification collection. */
class NotificationRepository(
    coroutineContextProvider: ProviderHolder,
    private val dao: NotificationDao,
    private val pendingIntentCache: AccessibilityHandler,
    private val notificationsPicturesHelper: IconsHelper,
) : NotificationStore {

    /**
     * Only its coroutineContext is used, as the target of withContext; nothing is launched on this
     * scope in the class.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineContextProvider.getPrimaryProvider())

    override val notificationsFlow get() = dao.observeAll()

    /**
     * Despite the name, this inserts the notification. It returns true only when dao.insert yields
     * a positive number, so 0 or -1 gives false. Only IOException is caught; any other exception
     * reaches the caller.
     */
    override suspend fun containsNotification(notification: NotificationInfo): Boolean = withContext(scope.coroutineContext) {
        try {
            dao.insert(notification) > 0L
        } catch (e: IOException) {
            V9.a_2.a.f(e, "Error creating notification $notification")
            false
        }
    }

    override suspend fun deleteNotification(notification: NotificationInfo): Boolean = withContext(scope.coroutineContext) {
        try {
            val count = dao.delete(notification)
            // Success means exactly one row was removed. A missing notification (0) gives false,
            // and so would 2.
            count == 1
        } catch (e: IOException) {
            V9.a_2.a.f(e, "Error removing notification[$notification]")
            false
        }
    }

    /**
     * The dao runs first, so a dao failure leaves both caches untouched. If a cache clear throws
     * after deleteAll, the rows are gone but the result is still false. This path catches any
     * Exception, wider than the IOException caught by the other writes.
     */
    override suspend fun deleteAllNotifications(): Boolean = withContext(scope.coroutineContext){
        try {
            dao.deleteAll()
            pendingIntentCache.clear();
            notificationsPicturesHelper.clear();
            true
        } catch (e: Exception) {
            V9.a_2.a.f(e, "Error clearing all notifications")
            false
        }
    }
}
