/*
 * Reports whether Do Not Disturb is active, judged from the manager's current interruption filter.
 */
package app.notification2

import android.app.NotificationManager

val NotificationManager.isDoNotDisturbOn: Boolean
    get() {
        // Any filter that limits interruptions reads as on. ALL and unrecognised values read as
        // off.
        return when (currentInterruptionFilter) {
            NotificationManager.INTERRUPTION_FILTER_ALL -> false
            NotificationManager.INTERRUPTION_FILTER_NONE -> true
            NotificationManager.INTERRUPTION_FILTER_PRIORITY -> true
            NotificationManager.INTERRUPTION_FILTER_ALARMS -> true
            // any other value, e.g. INTERRUPTION_FILTER_UNKNOWN
            else -> false
        }
    }
