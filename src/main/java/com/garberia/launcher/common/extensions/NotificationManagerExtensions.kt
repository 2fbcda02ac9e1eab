/*
 * Reports whether this app's notification listener has been granted access, using the platform
 * component check on newer releases and a scan of enabled listener packages on older ones.
 */
package com.garberia.launcher.common.extensions

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.service.notification.NotificationListenerService

import androidx.core.app.NotificationManagerCompat

fun NotificationManager.isNotificationListenerAccessGranted(
    context: Context,
    notificationListenerServiceClass: Class<out NotificationListenerService>
): Boolean {
    // From O_MR1 the exact service component is checked; below that only the package name is
    // matched, so any enabled listener from this package returns true.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        isNotificationListenerAccessGranted(
            ComponentName(context, notificationListenerServiceClass)
        )
    } else {
        var isEnabled = false
        val enabledNotificationListeners =
            NotificationManagerCompat.getEnabledListenerPackages(context)
        for (pkg in enabledNotificationListeners) {
            if (pkg == context.packageName) {
                isEnabled = true
                break
            }
        }
        isEnabled
    }
}
