/*
 * Holds one notification's display data, with a Builder that starts from the identifying fields
 * and fills in style, text and icon paths one setter at a time. Each setter swaps the Builder's
 * private instance for a copy with one field changed and returns the Builder, so calls chain
 * before build.
 */
package com.garberia.launcher.models

import java.util.Date

data class NotificationInfo(
    val id: String,
    val userUid: Int,
    val style: String?,
    val packageName: String,
    val appName: String,
    val title: String,
    val bodyText: String,
    val color: Int,
    var timestamp: Long = Date().time,
    val smallIconPath: String?,
    val largeIconPath: String?,
    // Store some media picture for Style if necessary
    val extraPicture: String? = null,
    var tag: String? = null
) {

    class Builder(
        id: String,
        userUid: Int,
        packageName: String,
        appName: String,
        color: Int,
        timestamp: Long,
        tag: String?,
    ) {

        /**
         * Replaced on every setter call rather than changed in place; style, both icon paths and
         * extraPicture stay null until set.
         */
        private var notificationInfo: NotificationInfo = NotificationInfo(
            id = id,
            userUid = userUid,
            style = null,
            packageName = packageName,
            appName = appName,
            title = "",
            bodyText = "",
            color = color,
            timestamp = timestamp,
            smallIconPath = null,
            largeIconPath = null,
            tag = tag
        )

        fun setStyleName(styleName: String): Builder {
            notificationInfo = notificationInfo.copy(style = styleName)
            return this
        }

        fun setTitle(title: String): Builder {
            notificationInfo = notificationInfo.copy(title = title)
            return this
        }

        fun setBodyText(bodyText: String): Builder {
            notificationInfo = notificationInfo.copy(bodyText = bodyText)
            return this
        }

        fun setSmallIconPath(path: String?): Builder {
            notificationInfo = notificationInfo.copy(smallIconPath = path)
            return this
        }

        fun setLargeIconPath(path: String?): Builder {
            notificationInfo = notificationInfo.copy(largeIconPath = path)
            return this
        }

        fun setExtraPicture(extraPicturePath: String): Builder {
            notificationInfo = notificationInfo.copy(extraPicture = extraPicturePath)
            return this
        }

        /**
         * Returns the current instance, so later setter calls leave it unchanged, though its
         * timestamp and tag remain var and can still be reassigned.
         */
        fun build(): NotificationInfo {
            notificationInfo.id.isNotEmpty()
            notificationInfo.packageName.isNotEmpty()

            return this.notificationInfo
        }

    }
}
