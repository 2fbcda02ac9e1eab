/*
 * Requests notification listener hints and logs any failure through Timber instead of throwing;
 * the reset variant sends 0.
 */
package com.garberia.launcher.extensions

import android.service.notification.NotificationListenerService
import timber.log.Timber

fun NotificationListenerService.resetRequestListenerHints() = tryRequestListenerHints(0)

fun NotificationListenerService.tryRequestListenerHints(hints: Int) {
    runCatching { requestListenerHints(hints) }
        .onFailure(Timber::e)
}
