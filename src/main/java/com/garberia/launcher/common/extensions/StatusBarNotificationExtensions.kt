package com.garberia.launcher.common.extensions

import android.service.notification.StatusBarNotification

/**
 * Get a (stable) filename for the small icon of a [StatusBarNotification]
 */
val StatusBarNotification.notificationSmallIconFileName: String
    get() = "notification.$packageName.small.$userUid"

/**
 * Get a (stable) filename for the large icon of a [StatusBarNotification]
 */
val StatusBarNotification.notificationLargeIconFileName: String
    get() = "notification.$packageName.large.$userUid"

/**
 * Get a (stable) filename for the big picture of a [StatusBarNotification]
 */
val StatusBarNotification.notificationBigPictureIconFileName: String
    get() = "notification.$packageName.extraPicture.$userUid"

/**
 * Uid of the posting user; keeps file names distinct per profile for the same package.
 */
val StatusBarNotification.userUid: Int
    get() = user.uid

/**
 * Names one package and user, not a single notification, as the icon file names do.
 */
fun StatusBarNotification.logString(): String {
    return "[$packageName, $userUid]"
}
