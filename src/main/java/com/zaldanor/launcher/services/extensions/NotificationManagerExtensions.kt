/*
 * Treats Alarms, None and Priority filters as Do Not Disturb. All, Unknown and any unlisted filter
 * value count as off.
 */
package com.zaldanor.launcher.services.extensions

import android.app.NotificationManager

fun NotificationManager.isInDnd(): Boolean =
    when (currentInterruptionFilter) {
        NotificationManager.INTERRUPTION_FILTER_ALARMS,
        NotificationManager.INTERRUPTION_FILTER_NONE,
        NotificationManager.INTERRUPTION_FILTER_PRIORITY,
        -> true

        NotificationManager.INTERRUPTION_FILTER_ALL,
        NotificationManager.INTERRUPTION_FILTER_UNKNOWN,
        -> false

        else -> false
    }
