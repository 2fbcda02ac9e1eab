/*
 * Turns posted status bar notifications into stored notification records. Callers hand each
 * notification and its optional app info to invoke, which queues the pair in an unbounded channel.
 * A single flow collector set up in init then handles each item in turn. It logs the item and
 * drops it when it matches the previous item let through. It converts the rest with
 * toNotificationInfo, filters group children through isRepeated, and inserts the result into the
 * notifications manager. Conversion also caches the content intent and saves icon images. The
 * lastInserted map carries state across items and is read and written only from that sequential
 * collector.
 */
package com.zaldanor.launcher.services.interactors

import android.app.Notification
import android.content.Context
import android.os.Build
import android.service.notification.StatusBarNotification
import com.garberia.launcher.NotificationsManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.notificationBigPictureIconFileName
import com.garberia.launcher.common.extensions.notificationLargeIconFileName
import com.garberia.launcher.common.extensions.notificationSmallIconFileName
import com.garberia.launcher.common.extensions.userUid
import com.garberia.launcher.common.utils.PendingIntentCache
import com.garberia.launcher.models.AppInfo
import app.render.support.IconsHelper
import com.zaldanor.launcher.R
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
import com.zaldanor.launcher.services.extensions.bigPicture
import com.zaldanor.launcher.services.extensions.bigText
import com.zaldanor.launcher.services.extensions.bigTitle
import com.zaldanor.launcher.services.extensions.appName
import com.zaldanor.launcher.services.extensions.dumpProperties
import com.zaldanor.launcher.services.extensions.isGroupNotificationAndNotSummary
import com.zaldanor.launcher.services.extensions.isGroupNotificationAndSummary
import com.zaldanor.launcher.services.extensions.lines
import com.zaldanor.launcher.services.extensions.orEmpty
import com.zaldanor.launcher.services.extensions.style
import com.zaldanor.launcher.services.extensions.summary
import com.zaldanor.launcher.services.extensions.text
import com.zaldanor.launcher.services.extensions.title
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import timber.log.Timber

/**
 * Every notification enters through invoke; all conversion and storage happens later,
 * asynchronously, on the collector.
 */
class StoreNotification @Inject constructor(
    coroutineDispatcher: CoroutineContextProvider,
    @ApplicationContext private val context: Context,
    private val iconsHelper: IconsHelper,
    private val pendingIntentCache: PendingIntentCache,
    private val notificationsManager: NotificationsManager,
    private val analyticsLogger: AnalyticsLogger
) {

    /**
     * The collector launched in init runs in this scope; the SupervisorJob keeps a failing child
     * from cancelling the scope itself.
     */
    private val scope = CoroutineScope(coroutineDispatcher.primaryProvider + SupervisorJob())
    /**
     * Unlimited capacity means trySend in invoke never fails for lack of space, so bursts are
     * buffered rather than dropped or suspended.
     */
    private val notificationFlow = Channel<Pair<StatusBarNotification, AppInfo?>>(Channel.UNLIMITED)
    /**
     * Keyed by "package.userUid", it holds the latest group summary and its converted record per
     * app and user; only summaries are stored, and entries are replaced, never removed.
     */
    private val lastInserted =
        mutableMapOf<String, Pair<StatusBarNotification, com.garberia.launcher.models.NotificationInfo>>()

    init {
        // distinctUntilChanged compares each item with the last one it let through, not the last
        // one received. On a failure, retry resubscribes to the channel, which resets that
        // comparison; the failed item was already received and is not processed again.
        notificationFlow
            .receiveAsFlow()
            .onEach { (sbn) ->
                Timber.v("Notification(\n${sbn.notification.dumpProperties()}\n)")
            }
            .distinctUntilChanged { old, new -> isDuplicate(old.first, new.first) }
            .onEach { (sbn, appInfo) ->
                processStatusBarNotification(sbn, appInfo)
            }
            .retry {
                // Any failure other than cancellation, such as one thrown during conversion or
                // insertion, is logged and answered by resubscribing, with no limit on attempts.
                if (it !is CancellationException) {
                    Timber.e(it)
                }
                // Returning false for cancellation stops retrying, so it reaches the catch below
                // and collection ends.
                it !is CancellationException
            }
            .catch {
                // Cancelling the scope ends the flow with a JobCancellationException, which is
                // logged as a warning, not an error. Any other failure is logged as an error.
                // Other failures are logged and collection resumes with the next item.
                if (it::class.java.name.contains("JobCancellationException")) {
                    Timber.w(it)
                } else {
                    Timber.e(it)
                }
            }
            .launchIn(scope)
    }

    /**
     * Returns only whether the pair was queued, not whether it will be stored, since filtering
     * happens later on the collector.
     */
    operator fun invoke(sbn: StatusBarNotification, appInfo: AppInfo?): Boolean {
        return notificationFlow.trySend(sbn to appInfo).isSuccess
    }

    /**
     * Saves or reuses the big picture bitmap under a file name derived from the notification and
     * returns what iconsHelper gives back, which may be null.
     */
    private fun createBigPictureIcon(statusBarNotification: StatusBarNotification): String? {
        val bigPictureBitMap = statusBarNotification.notification.bigPicture
        return iconsHelper.getOrSaveBitmap(
            fileName = statusBarNotification.notificationBigPictureIconFileName,
            bitmap = bigPictureBitMap
        )
    }

    private fun createLargeIcon(statusBarNotification: StatusBarNotification): String? {
        return iconsHelper.getOrSaveBitmap(
            fileName = statusBarNotification.notificationLargeIconFileName,
            bitmap = statusBarNotification.notification.largeIcon
        )
    }

    private fun createSmallIcon(statusBarNotification: StatusBarNotification): String? {
        return iconsHelper.getOrSaveIcon(
            fileName = statusBarNotification.notificationSmallIconFileName,
            icon = statusBarNotification.notification.smallIcon
        )
    }

    /**
     * Prefers the summary, then the main text, then the fallback; with no summary and text "Hi"
     * the body is "Hi". Only the two custom view styles use it.
     */
    private fun getBodyText(notification: Notification, fallbackText: String): String {
        return (notification.summary ?: notification.text ?: fallbackText).toString()
    }

    /**
     * Takes the first non-null of big title, title, the app's custom label and the app label.
     */
    private fun getNotificationTitle(
        appInfo: AppInfo,
        notification: Notification
    ): String {
        return (notification.bigTitle ?: notification.title ?: appInfo.customLabel
            ?: appInfo.label).toString()
    }

    /**
     * Maps named styles to the style class names stored on the record. CustomView gives null, and
     * any style outside NamedStyle, such as Normal, also gives null, so no style name is set.
     */
    private fun getStyleName(style: NotificationStyle): String? {
        return if (style is NamedStyle) {
            when (style) {
                BigText -> "BigTextStyle"
                BigPicture -> "BigPictureStyle"
                Inbox -> "InboxStyle"
                Media -> "MediaStyle"
                Messaging -> "MessagingStyle"
                CustomView -> null
                DecoratedCustomView -> "DecoratedCustomViewStyle"
            }
        } else null
    }

    /**
     * sbn is the last item let through and other is the incoming one. The result is true only when
     * both come from one package, the incoming one is not a group notification or an already
     * bundled app group, and texts and titles match. BigText style, checked on the earlier
     * notification, compares bigText instead of text.
     */
    private fun isDuplicate(sbn: StatusBarNotification, other: StatusBarNotification): Boolean {
        // isAppGroup exists only from API 30; below that, a notification is never treated as
        // already bundled.
        val alreadyBundled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            other.isAppGroup
        } else false
        val notification = sbn.notification
        val otherNotification = other.notification
        val result = sbn.packageName == other.packageName &&
                !other.isGroup &&
                !alreadyBundled &&
                (if (notification.style is BigText) {
                    notification.bigText == otherNotification.bigText
                } else {
                    notification.text == otherNotification.text
                }) &&
                notification.title == otherNotification.title &&
                notification.bigTitle == otherNotification.bigTitle
        if (result) {
            Timber.d("Skipping doubled notification for ${other.packageName}:${otherNotification.appName}")
        }
        return result
    }

    /**
     * For these packages toNotificationInfo reuses the small icon as the large icon, except in
     * Messaging style.
     */
    private fun isIncludedPackage(packageName: String): Boolean {
        val includedPackages = listOf(
            "com.elrenex.launcher",
            "com.elrenex.launcher.dev",
            "com.elrenex.launcher.validation",
            "com.elrenex.launcher.staging"
        )
        return includedPackages.contains(packageName)
    }

    /**
     * True means the incoming record should be skipped because its group summary already shows it;
     * a null record is never treated as repeated.
     */
    private suspend fun isRepeated(
        sbn: StatusBarNotification,
        notification: com.garberia.launcher.models.NotificationInfo?
    ): Boolean {
        if (notification == null) {
            return false
        }
        // Package com.example.mail for user uid 0 gives key "com.example.mail.0", so each user's
        // summaries are tracked separately.
        val lastInsertedPairKey = "${notification.packageName}.${sbn.userUid}"

        // Compare a group child against the last stored group summary of the same app and user
        val lastInsertedPair = lastInserted[lastInsertedPairKey]
        if (lastInsertedPair != null) {
            val (lastStatusBarNotification, lastNotificationInfo) = lastInsertedPair
            // Only a stored summary paired with an incoming non-summary group child is checked;
            // other pairs fall through.
            if (lastStatusBarNotification.notification.isGroupNotificationAndSummary &&
                sbn.notification.isGroupNotificationAndNotSummary
            ) {
                // Summary title "2 new messages" with body "Ann: hi\nBob: yo", and a child titled
                // "Bob" with body "Bob: yo", make isChild true, so the child is skipped.
                val isChild = lastNotificationInfo.bodyText.contains(notification.bodyText) &&
                        lastNotificationInfo.title != notification.title
                val isSame = lastNotificationInfo.title == notification.title &&
                        lastNotificationInfo.bodyText == notification.bodyText

                // A child with exactly the summary's title and body replaces it: the summary
                // record is cleared and the child is inserted. Every other child is inserted as
                // well.
                if (!isChild && isSame) {
                    notificationsManager.clear(lastNotificationInfo)
                    return false
                } else {
                    return isChild
                }
            }
        }
        // Storing happens after the check, so a new summary replaces the old one for its key and
        // becomes the reference for later children; the summary itself is still inserted.
        if (sbn.notification.isGroupNotificationAndSummary) {
            lastInserted[lastInsertedPairKey] = sbn to notification
        }
        return false
    }

    /**
     * Conversion runs first because isRepeated compares the converted title and body. Null
     * results, from Media or unstyled notifications, are never inserted.
     */
    private suspend fun processStatusBarNotification(
        sbn: StatusBarNotification,
        appInfo: AppInfo?
    ) {
        val notification = toNotificationInfo(sbn, appInfo)
        if (isRepeated(sbn, notification) || notification == null) {
            return
        }
        notificationsManager.insert(notification)
    }

    /**
     * Builds the record for one notification, choosing title, body and icons by style; returns
     * null for Media and for notifications with no style.
     */
    private fun toNotificationInfo(
        sbn: StatusBarNotification, appInfo: AppInfo?
    ): com.garberia.launcher.models.NotificationInfo? {
        val notification = sbn.notification!!
        val style = notification.style
        Timber.d("Notification $style [${sbn.packageName}, ${sbn.user}] received")
        // Id 7 from com.example.mail gives "7|com.example.mail"; the same string is the record id
        // and the pending intent cache key.
        val notificationKey = "${sbn.id}|${sbn.packageName}"
        // Caching happens before any style check, so intents are cached even for notifications
        // that end up returning null.
        pendingIntentCache.put(notificationKey, notification.contentIntent)

        // The app name falls back from the notification's own app name to the custom label, then
        // the app label, then empty text.
        val builder = com.garberia.launcher.models.NotificationInfo.Builder(
            id = notificationKey,
            userUid = sbn.userUid,
            packageName = sbn.packageName,
            appName = notification.appName
                ?: appInfo?.customLabel
                ?: appInfo?.label.orEmpty(),
            color = sbn.notification.color,
            timestamp = sbn.postTime,
            tag = sbn.tag
        )

        when {
            style != null -> {
                getStyleName(style)?.let { builder.setStyleName(it) }

                when (style) {
                    // These styles take the main text before the summary, the reverse of
                    // getBodyText.
                    Messaging, BigText, Normal -> {
                        val smallIcon = createSmallIcon(sbn)
                        // For the listed packages, a non-Messaging notification reuses the small
                        // icon path and saves no large icon.
                        val largeIcon =
                            if (isIncludedPackage(sbn.packageName) && style !is Messaging) {
                                smallIcon
                            } else {
                                createLargeIcon(sbn)
                            }
                        builder
                            .setTitle(notification.title.orEmpty())
                            .setBodyText(notification.text?.toString() ?: notification.summary.orEmpty())
                            .setSmallIconPath(smallIcon)
                            .setLargeIconPath(largeIcon)
                    }
                    CustomView -> {
                        // Records that a custom view notification was met; the flag is false here
                        // and true for the decorated variant.
                        analyticsLogger.customNotificationFiltered(false)
                        // Formatted with the notification's app name, this warning is used only
                        // when neither summary nor text exists.
                        val fallbackText =
                            context.getString(
                                R.string.custom_style_notification_warning_text,
                                notification.appName
                            )
                        // With app info the title goes through getNotificationTitle; without it,
                        // only the notification's app name is used.
                        val title =
                            appInfo?.let { getNotificationTitle(it, notification) }
                                ?: notification.appName.orEmpty()
                        builder
                            .setTitle(title)
                            .setBodyText(getBodyText(notification, fallbackText))

                        // Preferring the custom icon, the icon path comes from the app info.
                        // Without app info no icon is set, and no large icon is set either way.
                        appInfo?.let { builder.setSmallIconPath(it.customIcon ?: it.icon) }
                    }
                    DecoratedCustomView -> {
                        analyticsLogger.customNotificationFiltered(true)
                        val fallbackText =
                            context.getString(
                                R.string.custom_style_notification_warning_text,
                                notification.appName
                            )
                        val title =
                            appInfo?.let { getNotificationTitle(it, notification) }
                                ?: notification.appName.orEmpty()
                        builder
                            .setTitle(title)
                            .setBodyText(getBodyText(notification, fallbackText))
                            .setSmallIconPath(createSmallIcon(sbn))
                            .setLargeIconPath(createLargeIcon(sbn))
                    }
                    Inbox -> {
                        val title = notification.bigTitle ?: notification.title
                        // Each line becomes a row, with the summary last: lines "Ann: hi" and
                        // "Bob: yo" plus summary "+3 more" give "Ann: hi\nBob: yo\n+3 more".
                        val text = notification.lines.toMutableList()
                            .also { lines ->
                                notification.summary?.let { lines.add(it) }
                            }
                            .joinToString(separator = "\n")
                        builder
                            .setTitle(title.orEmpty())
                            .setBodyText(text)
                            .setSmallIconPath(createSmallIcon(sbn))
                            .setLargeIconPath(createLargeIcon(sbn))
                    }
                    // Media notifications are not stored.
                    Media -> {
                        return null
                    }
                    BigPicture -> {
                        val title = notification.bigTitle ?: notification.title
                        // The summary is preferred over the main text, as in getBodyText but
                        // without a fallback.
                        val bodyText = notification.summary ?: notification.text
                        val extraPicture = createBigPictureIcon(sbn)
                        builder
                            .setTitle(title.orEmpty())
                            .setBodyText(bodyText.orEmpty())
                            .setSmallIconPath(createSmallIcon(sbn))
                            .setLargeIconPath(createLargeIcon(sbn))
                        // The extra picture is set only when iconsHelper returned a value for it.
                        if (extraPicture != null) {
                            builder.setExtraPicture(extraPicture)
                        }
                    }
                }
            }
            else -> {
                // Notifications with no style are not stored.
                return null
            }
        }

        return builder.build()
    }
}
