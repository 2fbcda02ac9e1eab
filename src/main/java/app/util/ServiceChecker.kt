/*
 * Reports whether this app's notification listener service has been granted notification access.
 */
package app.util

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

fun NotificationManager.isListenerAccessGranted(context: Context, notificationListenerServiceClass: Class<*>): Boolean {
    // API 27 and later check the exact service component, while earlier versions only check that
    // this package is among the enabled listener packages.
    return if (Build.VERSION.SDK_INT >= 27) {
        isNotificationListenerAccessGranted(ComponentName(context, notificationListenerServiceClass))
    } else {
        NotificationManagerCompat.getEnabledListenerPackages(context).any { it == context.packageName }
    }
}
