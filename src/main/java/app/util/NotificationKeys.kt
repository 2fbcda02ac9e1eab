/*
 * Builds string keys from a notification's package name and user id, so one package gets separate
 * keys per user. All notifications from the same package and user share each key, such as
 * notification.<package>.small.0 for user 0.
 */
package app.util

import android.service.notification.StatusBarNotification

/**
 * Stable per-notification identifiers derived from a
 * [StatusBarNotification]'s package + user.
 */

fun StatusBarNotification.getUserHandleId(): Int = user.getUserId()

fun StatusBarNotification.largeIconKey():       String = "notification.$packageName.large.${getUserHandleId()}"
fun StatusBarNotification.smallIconKey():       String = "notification.$packageName.small.${getUserHandleId()}"
fun StatusBarNotification.extraPictureKey():    String = "notification.$packageName.extraPicture.${getUserHandleId()}"
fun StatusBarNotification.notificationTag():    String = "[$packageName, ${getUserHandleId()}]"
