/*
 * Reads typed values from a posted Notification's extras bundle and sorts its layout into a
 * NotificationStyle. Most properties look up a single extras key and return null when that key is
 * absent. The style property combines the flags, the contentView and the template name from
 * styleName, checking them in a fixed priority order. The two group helpers separate grouped
 * notifications into summaries and members using FLAG_GROUP_SUMMARY.
 */
package com.zaldanor.launcher.services.extensions

import android.app.Notification
import android.graphics.Bitmap

import com.zaldanor.launcher.services.BigPicture
import com.zaldanor.launcher.services.BigText
import com.zaldanor.launcher.services.CustomView
import com.zaldanor.launcher.services.DecoratedCustomView
import com.zaldanor.launcher.services.Inbox
import com.zaldanor.launcher.services.Media
import com.zaldanor.launcher.services.Messaging
import com.zaldanor.launcher.services.NamedStyle
import com.zaldanor.launcher.services.Normal
import com.zaldanor.launcher.services.NotificationStyle
import com.zaldanor.launcher.services.Ongoing

import timber.log.Timber

/**
 * Extras key holding the substitute app name that appName reads.
 */
const val SUBSTITUTE_NOTIFICATION_APP_NAME = "android.substName"

/**
 * Produces one tab-indented "key: value" line per extras key, joined with newlines, so values of
 * any type print through their toString.
 */
fun Notification.dumpProperties() =
    extras.keySet().joinToString(separator = "\n") {
        "\t\t$it: ${extras.get(it)}"
    }

val Notification.appName: String?
    get() = extras.getString(SUBSTITUTE_NOTIFICATION_APP_NAME)

val Notification.bigPicture: Bitmap?
    get() = extras.get(Notification.EXTRA_PICTURE) as Bitmap?

val Notification.bigText: CharSequence?
    get() = extras.getCharSequence(Notification.EXTRA_BIG_TEXT)

val Notification.bigTitle: CharSequence?
    get() = extras.getCharSequence(Notification.EXTRA_TITLE_BIG)

/**
 * A missing lines array yields an empty list instead of null.
 */
val Notification.lines: List<CharSequence>
    get() = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)
        ?.toList()
        .orEmpty()

/**
 * The order of the branches decides the result. The ongoing flag wins over everything, so an
 * ongoing media notification is Ongoing. Any other notification with a contentView is CustomView
 * unless its template is the decorated custom view. After that, a template name is matched by
 * substring, so a name containing "BigTextStyle" gives BigText.
 */
val Notification.style: NotificationStyle?
    get() {
        val styleName = styleName
        // Computed once so the CustomView branch can exclude decorated views and a later branch
        // can return DecoratedCustomView for them.
        val hasDecoratedCustomView = styleName?.contains("DecoratedCustomViewStyle") == true

        return when {
            flags and Notification.FLAG_ONGOING_EVENT != 0 -> Ongoing
            contentView != null && !hasDecoratedCustomView -> CustomView
            styleName.isNullOrBlank() -> Normal
            styleName.isBlank() -> null
            styleName.contains("BigTextStyle") -> BigText
            styleName.contains("InboxStyle") -> Inbox
            styleName.contains("BigPictureStyle") -> BigPicture
            styleName.contains("MediaStyle") -> Media
            styleName.contains("MessagingStyle") -> Messaging
            hasDecoratedCustomView -> DecoratedCustomView
            else -> {
                // Unknown template names are logged and produce no style.
                Timber.w("Notification type not recognizable $styleName")
                null
            }
        }
    }

val Notification.styleName: String?
    get() = extras.getString(Notification.EXTRA_TEMPLATE)

val Notification.subText: CharSequence?
    get() = extras.getCharSequence(Notification.EXTRA_SUB_TEXT)

val Notification.summary: CharSequence?
    get() = extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT)

val Notification.text: CharSequence?
    get() = extras.getCharSequence(Notification.EXTRA_TEXT)

val Notification.title: CharSequence?
    get() = extras.getCharSequence(Notification.EXTRA_TITLE)

/**
 * True only for a notification with a non-blank group whose summary bit is clear. An ungrouped
 * notification is false here and in the next property.
 */
val Notification.isGroupNotificationAndNotSummary: Boolean
    get() = !group.isNullOrBlank() and (flags and Notification.FLAG_GROUP_SUMMARY == 0)

val Notification.isGroupNotificationAndSummary: Boolean
    get() = !group.isNullOrBlank() and (flags and Notification.FLAG_GROUP_SUMMARY != 0)
