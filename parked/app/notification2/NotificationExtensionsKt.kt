/*
 * Read-only extension properties that pull a notification's content from its extras bundle, and
 * classify its group role and style. The style property reads the template extra and picks a
 * NotificationStyle by checking flags first and then substrings of the template, so the order of
 * its checks decides the result when several could apply.
 */
package app.notification2

import android.app.Notification
import android.graphics.Bitmap
import app.launcher.notifications.BigPictureStyle
import app.launcher.notifications.BigTextStyle
import app.launcher.notifications.CustomViewStyle
import app.launcher.notifications.DecoratedCustomViewStyle
import app.launcher.notifications.InboxStyle
import app.launcher.notifications.MediaStyle
import app.launcher.notifications.MessagingStyle
import app.launcher.notifications.NoStyle
import app.launcher.notifications.NotificationStyle
import app.launcher.notifications.OngoingStyle
import app.logging.Logger

/**
 * Puts each extras key on its own line as two tabs, the key and the value's string form; empty
 * extras give an empty string.
 */
val Notification.dump: String
    get() =
        this.extras.keySet().joinToString("\n") { "\t\t$it: ${this.extras.get(it)}" }

val Notification.subText: String?
    get() =
        this.extras.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString()


val Notification.picture: Bitmap?
    get() =
        this.extras.get(Notification.EXTRA_PICTURE) as Bitmap?


val Notification.bigText: CharSequence?
    get() =
        this.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)

val Notification.bigTitle: CharSequence?
    get() =
        this.extras.getCharSequence(Notification.EXTRA_TITLE_BIG)

/**
 * An absent lines array becomes an empty list, so callers need no null check.
 */
val Notification.textLines: List<CharSequence>
    get() = this.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)?.toList() ?: emptyList()

/**
 * Both this and isGroupSummary are false when the group key is null or blank; otherwise exactly
 * one of them is true, as set by the summary flag.
 */
val Notification.isGroupChild: Boolean
    get() =
        !this.group.isNullOrBlank() and ((this.flags and Notification.FLAG_GROUP_SUMMARY) == 0)


val Notification.isGroupSummary: Boolean
    get() =
        !this.group.isNullOrBlank() and ((this.flags and Notification.FLAG_GROUP_SUMMARY) != 0)

val Notification.style: NotificationStyle?
    get() {
        val template = this.template
        val isDecoratedCustomView = template?.contains("DecoratedCustomViewStyle") ?: false
        // The ongoing flag is checked first, so an ongoing notification with a BigTextStyle
        // template still maps to OngoingStyle. A custom content view comes next, unless the
        // template names DecoratedCustomViewStyle.
        return if (this.flags and Notification.FLAG_ONGOING_EVENT != 0) {
            OngoingStyle
        } else if (this.contentView != null && !isDecoratedCustomView) {
            CustomViewStyle
        } else {
            when {
                template.isNullOrBlank() -> NoStyle
                template.isBlank() -> null
                // The first matching substring wins; e.g. android.app.Notification$InboxStyle
                // fails the BigTextStyle check and returns InboxStyle.
                template.contains("BigTextStyle") -> BigTextStyle
                template.contains("InboxStyle") -> InboxStyle
                template.contains("BigPictureStyle") -> BigPictureStyle
                template.contains("MediaStyle") -> MediaStyle
                template.contains("MessagingStyle") -> MessagingStyle
                isDecoratedCustomView -> DecoratedCustomViewStyle
                else -> {
                    Logger.log("Notification type not recognizable $template")
                    null
                }
            }
        }
    }

val Notification.template: String?
    get() =
        this.extras.getString(Notification.EXTRA_TEMPLATE)

val Notification.summaryText: CharSequence?
    get() =
        this.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT)

val Notification.text: CharSequence?
    get() =
        this.extras.getCharSequence(Notification.EXTRA_TEXT)

val Notification.title: CharSequence?
    get() =
        this.extras.getCharSequence(Notification.EXTRA_TITLE)
