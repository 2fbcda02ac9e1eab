/*
 * Holds one notification's identity, text, colour, icons and timing, plus a builder that starts
 * from a mostly blank record and fills fields one setter at a time. Each setter swaps the held
 * instance for a changed copy and returns the builder for chaining.
 */
package app.notification

import java.util.Date

/**
 * Timestamp defaults to the current time in epoch milliseconds, taken when the instance is
 * created.
 */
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
    val extraPicture: String? = null,
    var tag: String? = null,
) {
    class NotificationInfoBuilder(
        id: String,
        pUserUid: Int,
        packageName: String,
        appName: String,
        pColor: Int,
        pTimestamp: Long,
        pTag: String?,
    ) {
        /**
         * Starts with no style, empty title and body text, and no icons or extra picture.
         */
        private var info = NotificationInfo(
            id, pUserUid, null, packageName,  appName, "", "",
            pColor, pTimestamp, null, null,
            null, pTag
        )

        /**
         * Returns the held instance itself; later setters replace the builder's reference with
         * copies, so an instance already built does not change.
         */
        fun build() = info.apply {
            id.length
            packageName.length
        }

        fun setStyle(styleName: String) = this.apply {
            info = info.copy(style = styleName)
        }

        fun setTitle(title: String) = this.apply {
            info = info.copy(title = title)
        }

        fun setBodyText(bodyText: String) = this.apply {
            info = info.copy(bodyText = bodyText)
        }

        fun setLargeIconPath(pLargeIconPath: String?) = this.apply {
            info = info.copy(largeIconPath = pLargeIconPath)
        }

        fun setSmallIconPath(pSmallIconPath: String?) = this.apply {
            info = info.copy(smallIconPath = pSmallIconPath)
        }

        fun setExtraPicture(extraPicturePath: String) = this.apply {
            info = info.copy(extraPicture = extraPicturePath)
        }
    }
}
