/*
 * Tells whether a status-bar notification cannot be swiped away.
 */
package app.notification2

import android.app.Notification
import android.service.notification.StatusBarNotification

val StatusBarNotification.isNonDismissible: Boolean
    get() {
        val flags = this.notification.flags
        // The record's ongoing state, the ongoing-event flag or the foreground-service flag each
        // suffice on their own.
        return this.isOngoing or (flags and Notification.FLAG_ONGOING_EVENT != 0) or (flags and Notification.FLAG_FOREGROUND_SERVICE != 0)
    }
