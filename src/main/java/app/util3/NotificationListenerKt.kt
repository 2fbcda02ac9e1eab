/*
 * Calls requestListenerHints so that failures are logged instead of thrown. Clearing passes the
 * hint value 0.
 */
package app.util3

import android.service.notification.NotificationListenerService
import timber.log.Timber

fun NotificationListenerService.clearListenerHints() {
    requestListenerHintsSafely(0)
}

fun NotificationListenerService.requestListenerHintsSafely(hints: Int) {
    runCatching { requestListenerHints(hints) }
        .onFailure { Timber.e(it) }
}
