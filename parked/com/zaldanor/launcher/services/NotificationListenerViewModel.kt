/*
 * Turns posted status-bar notifications into stored NotificationInfo records and decides which of
 * them may be shown or hinted. isRecognized, filter and isHidden screen a notification.
 * processNotification resolves the posting app, picks a builder from the ongoing and remote-view
 * flags and the template string, drops children already covered by a group summary, and inserts
 * the rest through NotificationsManager. Each builder caches the content intent under an
 * "id|package" key. canHint and hinting share lastTimePlayed to rate-limit hints per notification
 * key, and lastInserted holds the last group summary per package for repeat detection.
 */
package com.zaldanor.launcher.services

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.service.notification.StatusBarNotification

import androidx.lifecycle.ViewModel

import com.zaldanor.launcher.helpers.AnalyticsHelper
import com.zaldanor.launcher.helpers.AppsInstalledHelper
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import com.zaldanor.launcher.helpers.NotificationModeLiveData
import com.zaldanor.launcher.helpers.NotificationPicturesHelper
import com.zaldanor.launcher.helpers.PendingIntentCache
import com.zaldanor.launcher.helpers.RemoteConfigHelper
import com.zaldanor.launcher.managers.AppInfoManager
import com.zaldanor.launcher.managers.NotificationsManager
import com.zaldanor.launcher.models.AppInfo
import com.zaldanor.launcher.models.NotificationInfo

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class NotificationListenerViewModel @Inject constructor(
    private val notificationsManager: NotificationsManager,
    private val appInfoManager: AppInfoManager,
    private val picturesHelper: NotificationPicturesHelper,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val pendingIntentCache: PendingIntentCache,
    private val analyticsHelper: AnalyticsHelper,
    private val notificationModeLiveData: NotificationModeLiveData,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
) : ViewModel() {
    /**
     * Maps a notification key to the millisecond time its hint was last played; hinting prunes it
     * and canHint reads it.
     */
    private val lastTimePlayed: MutableMap<String, Long> = mutableMapOf()
    /**
     * Keyed by package name; holds only the most recent group summary and the record built from
     * it, so a following child of that group can be compared against it.
     */
    private val lastInserted: MutableMap<String, Pair<StatusBarNotification, NotificationInfo>> =
        mutableMapOf()

    /**
     * Extras key whose value, when present, replaces the installed app label as the displayed app
     * name and picks among several apps sharing one package.
     */
    private val SUBSTITUTE_NOTIFICATION_APP_NAME = "android.substName"

    /**
     * True only when the notification is neither ongoing nor built from custom remote views, and
     * its template is absent, blank or one of the four styles isTemplateRecognized accepts.
     */
    fun isRecognized(sbn: StatusBarNotification) = !isOngoingNotification(sbn) &&
            !isRemoteViewNotification(sbn) && isTemplateRecognized(sbn.notification)

    /**
     * An app missing from AppInfoManager counts as not hidden.
     */
    suspend fun isHidden(sbn: StatusBarNotification) =
        appInfoManager.readByPackageName(sbn.packageName)?.hidden ?: false

    /**
     * Packages listed as exceptions in remote config are always rejected before any per-app
     * setting is consulted.
     */
    suspend fun filter(sbn: StatusBarNotification): Boolean =
        if (isPackageException(sbn.packageName))
            false
        else
            filterApp(sbn.packageName)

    /**
     * The config value is a comma-separated list matched exactly after trimming, so "a.b, c.d"
     * yields ["a.b", "c.d"]; a blank config yields [""] and matches no real package.
     */
    fun isPackageException(packageName: String): Boolean {
        val listOfExceptions = remoteConfigHelper.getNotificationPackageExceptions()
            .split(",").map { it.trim() }
        return listOfExceptions.contains(packageName)
    }

    /**
     * Any package starting with the launcher's own prefix passes, and so does an app unknown to
     * AppInfoManager; otherwise the app's stored filter flag decides.
     */
    internal suspend fun filterApp(packageName: String): Boolean {
        val isPackagePartOfLauncher =  packageName.startsWith("com.elrenex.launcher")
        if (isPackagePartOfLauncher) return true

        val appInfo = appInfoManager.readByPackageName(packageName)
        return appInfo?.filter ?: true
    }

    /**
     * MediaStyle is not accepted here, so isRecognized rejects media notifications even though
     * processNotification has a branch for them.
     */
    private fun isTemplateRecognized(notification: Notification): Boolean {
        val template = notification.extras.getString(Notification.EXTRA_TEMPLATE)
        return template == null || template.isBlank() ||
                template.contains("BigTextStyle") ||
                template.contains("InboxStyle") ||
                template.contains("BigPictureStyle") ||
                template.contains("MessagingStyle")
    }

    /**
     * Returns true only when a record was built and inserted. It returns false when no app
     * matches, when the builder yields null, or when isRepeated treats the record as a repeat.
     */
    suspend fun processNotification(context: Context, sbn: StatusBarNotification): Boolean {
        val oldPackageName = sbn.packageName
        val substName =
            sbn.notification.extras.getString(SUBSTITUTE_NOTIFICATION_APP_NAME) ?: ""

        // with a substitute app name, prefer the app of this package whose label matches it;
        // fall back to the plain package lookup when none matches
        val app = when (substName.isEmpty()) {
            // With no substitute name the single app for the package is used.
            true -> appInfoManager.readByPackageName(oldPackageName)
            false -> {
                try {
                    // If readAllByPackageName returns null, app stays null without the fallback.
                    // An empty list or a list with no label match makes first throw, which leads
                    // to the plain lookup below.
                    appInfoManager.readAllByPackageName(oldPackageName)?.first { it.label == substName }
                } catch (e: NoSuchElementException) {
                    appInfoManager.readByPackageName(oldPackageName)
                }
            }
        }
        Timber.d("MATCHING $substName == $app")

        // A package AppInfoManager does not know ends processing here without inserting anything.
        if (app == null) {
            Timber.d("App[$oldPackageName] whitelisted")
            return false
        }

        val template = sbn.notification.extras.getString(Notification.EXTRA_TEMPLATE)
        // The order matters because remote-view and ongoing notifications are discarded before
        // their template is examined. A template matching none of the listed styles falls through
        // to the else branch and yields null.
        val notificationInfo = when {
            isRemoteViewNotification(sbn) -> remoteViewNotificationInfo(sbn)
            isOngoingNotification(sbn) -> ongoingNotificationInfo(sbn)
            template.isNullOrBlank() -> normalNotificationInfo(context, sbn, app)
            template.contains("BigTextStyle") -> normalNotificationInfo(context, sbn, app)
            template.contains("InboxStyle") -> inboxNotificationInfo(context, sbn, app)
            template.contains("BigPictureStyle") -> bigPictureNotification(context, sbn, app)
            template.contains("MediaStyle") -> mediaStyleNotificationInfo(sbn)
            template.contains("MessagingStyle") -> messagingStyleNotificationInfo(context, sbn, app)
            else -> unrecognizableNotificationInfo(template)
        }

        // isRepeated can also clear a stored summary as a side effect, so it must run before the
        // insert.
        if (notificationInfo == null || isRepeated(sbn = sbn, notification = notificationInfo)) {
            return false
        } else {
            notificationsManager.insert(notificationInfo)
            return true
        }
    }

    /**
     * Only a group child arriving right after a group summary from the same package is compared.
     * For example, a summary titled "2 new" with body "Hi\nHello", followed by a child titled
     * "Ann" with body "Hi", counts as a repeat because the body is contained and the titles
     * differ.
     */
    internal suspend fun isRepeated(
        sbn: StatusBarNotification,
        notification: NotificationInfo?
    ): Boolean {

        if (notification == null) return false

        val key = notification.packageName.toString()
        val lastInsertedRecord = lastInserted[key]

        if (lastInsertedRecord != null) {

            val (lastSbn, lastNotification) = lastInsertedRecord

            // Any other pairing, such as summary after summary or a non-grouped notification,
            // skips the comparison and falls through to the insert path.
            if (isGroupNotificationAndSummary(lastSbn) && isGroupNotificationAndNotSummary(sbn)) {

                val isRepeated =
                    //this is a group notification summarized by previous notification
                    (lastNotification.bodyText.contains(notification.bodyText)
                            && lastNotification.title != notification.title)

                // When the child matches the summary exactly, the stored summary record is cleared
                // and the child is inserted in its place.
                if (!isRepeated &&
                    lastNotification.title == notification.title &&
                    lastNotification.bodyText == notification.bodyText
                ) {
                    //same as the summary: remove the summary notification
                    notificationsManager.clear(lastNotification)
                    return false
                }

                return isRepeated

            } //else, ok to insert

        }
        // Only summaries are remembered, so a later child of the same package is compared with the
        // newest summary.
        if (isGroupNotificationAndSummary(sbn)) {
            lastInserted[key] = Pair(sbn, notification)
        }

        return false;
    }

    /**
     * A notification counts as grouped only with a non-blank group key. These two predicates split
     * grouped notifications by the summary flag.
     */
    private fun isGroupNotificationAndSummary(sbn: StatusBarNotification) =
        !sbn.notification.group.isNullOrBlank() &&
                (sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0

    private fun isGroupNotificationAndNotSummary(sbn: StatusBarNotification) =
        !sbn.notification.group.isNullOrBlank() &&
                (sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY) == 0

    /**
     * The infix and binds tighter than !=, so this tests the ongoing bit of flags.
     */
    private fun isOngoingNotification(sbn: StatusBarNotification) =
        sbn.notification.flags and Notification.FLAG_ONGOING_EVENT != 0

    /**
     * Any notification carrying a custom content view is treated as remote-view and discarded in
     * processNotification.
     */
    private fun isRemoteViewNotification(sbn: StatusBarNotification) =
        sbn.notification.contentView != null

    /**
     * Used for blank templates and BigTextStyle. It needs both title and text, and returns null
     * before caching the intent if either is missing.
     */
    private fun normalNotificationInfo(
        context: Context,
        sbn: StatusBarNotification,
        appInfo: AppInfo
    ): NotificationInfo? {

        Timber.d("Notification [${sbn.packageName}] received")

        val notification = sbn.notification
        val extras = notification.extras

        //  Retrieve information packaged within the Notification.
        val title = extras.getCharSequence(Notification.EXTRA_TITLE) ?: return null
        val bodyText = extras.getCharSequence(Notification.EXTRA_TEXT) ?: return null
        val newAppName = extras.getCharSequence(SUBSTITUTE_NOTIFICATION_APP_NAME)
            ?: AppsInstalledHelper.label(appInfo)

        // A notification id of 42 from "com.example.mail" gives "42|com.example.mail". A repost
        // with the same id and package overwrites the cached intent.
        val notificationInfoId = notificationInfoId(sbn.id, sbn.packageName)
        pendingIntentCache.put(notificationInfoId, notification.contentIntent)

        // Packages in isIncludedPackage get the small icon as extraPicture, and all others get the
        // large icon.
        return if (isIncludedPackage(appInfo.packageName)) {
            NotificationInfo(
                notificationId = notificationInfoId,
                templateType = null,
                packageName = sbn.packageName,
                appName = newAppName.toString(),
                title = title.toString(),
                bodyText = bodyText.toString(),
                bodyColor = notification.color,
                postTime = sbn.postTime,
                appIcon = picturesHelper.smallIcon(context, notification, sbn),
                extraPicture = picturesHelper.smallIcon(context, notification, sbn)
            )
        } else {
            NotificationInfo(
                notificationId = notificationInfoId,
                templateType = null,
                packageName = sbn.packageName,
                appName = newAppName.toString(),
                title = title.toString(),
                bodyText = bodyText.toString(),
                bodyColor = notification.color,
                postTime = sbn.postTime,
                appIcon = picturesHelper.smallIcon(context, notification, sbn),
                extraPicture = picturesHelper.largeIcon(context, notification, sbn)
            )
        }

    }

    /**
     * Returns null only when there are no text lines; a missing title becomes "".
     */
    private fun inboxNotificationInfo(
        context: Context,
        sbn: StatusBarNotification,
        appInfo: AppInfo
    ): NotificationInfo? {
        Timber.d("Notification InboxStyle[${sbn.packageName}] received")

        val notification = sbn.notification
        val extras = notification.extras

        //  Retrieve information packaged within the Notification.
        val textLines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES) ?: return null
        // The big title takes precedence over the plain title.
        val title =
            if (extras.containsKey(Notification.EXTRA_TITLE_BIG))
                extras.getCharSequence(Notification.EXTRA_TITLE_BIG) ?: ""
            else if (extras.containsKey(Notification.EXTRA_TITLE))
                extras.getCharSequence(Notification.EXTRA_TITLE) ?: ""
            else ""
        val summary = extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT) ?: ""

        // Each line is followed by a newline and the summary is appended last, so lines ["A", "B"]
        // with summary "2 more" give "A\nB\n2 more". With no summary the body ends in a newline.
        val bodyText = textLines.fold(StringBuilder()) { acc: StringBuilder, charSequence: CharSequence ->
            acc.append(charSequence).append("\n")
        }.append(summary)

        val notificationInfoId = notificationInfoId(sbn.id, sbn.packageName)
        pendingIntentCache.put(notificationInfoId, notification.contentIntent)

        val newAppName = extras.getCharSequence(SUBSTITUTE_NOTIFICATION_APP_NAME)
            ?: AppsInstalledHelper.label(appInfo)

        return NotificationInfo(
            notificationId = notificationInfoId,
            templateType = "InboxStyle",
            packageName = sbn.packageName,
            appName = newAppName.toString(),
            title = title.toString(),
            bodyText = bodyText.toString(),
            bodyColor = notification.color,
            postTime = sbn.postTime,
            appIcon = picturesHelper.smallIcon(context, notification, sbn),
            extraPicture = picturesHelper.largeIcon(context, notification, sbn)
        )
    }

    /**
     * Never returns null. Missing title or body fields become empty strings.
     */
    private fun bigPictureNotification(
        context: Context,
        sbn: StatusBarNotification,
        appInfo: AppInfo
    ) : NotificationInfo? {
        Timber.d("Notification BigPicture[${sbn.packageName}] received")

        val notification = sbn.notification
        val extras = notification.extras

        //  Retrieve information packaged within the Notification.
        val title =
            if (extras.containsKey(Notification.EXTRA_TITLE_BIG))
                extras.getCharSequence(Notification.EXTRA_TITLE_BIG) ?: ""
            else if (extras.containsKey(Notification.EXTRA_TITLE))
                extras.getCharSequence(Notification.EXTRA_TITLE) ?: ""
            else ""
        // Summary text takes precedence over the plain text for the body.
        val bodyText =
            if (extras.containsKey(Notification.EXTRA_SUMMARY_TEXT))
                extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT) ?: ""
            else if (extras.containsKey(Notification.EXTRA_TEXT))
                extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""
            else ""
        val picture: Bitmap? = extras.get(Notification.EXTRA_PICTURE) as Bitmap?

        val notificationInfoId = notificationInfoId(sbn.id, sbn.packageName)
        pendingIntentCache.put(notificationInfoId, notification.contentIntent)

        val newAppName = extras.getCharSequence(SUBSTITUTE_NOTIFICATION_APP_NAME)
            ?: AppsInstalledHelper.label(appInfo)

        // The picture is written through createFile under a name built from the package and the
        // current milliseconds, so each call gets its own name.
        return NotificationInfo(
            notificationId = notificationInfoId,
            templateType = "BigPictureStyle",
            packageName = sbn.packageName,
            appName = newAppName.toString(),
            title = title.toString(),
            bodyText = bodyText.toString(),
            bodyColor = notification.color,
            postTime = sbn.postTime,
            appIcon = picturesHelper.smallIcon(context, notification, sbn),
            extraPicture = picturesHelper.largeIcon(context, notification, sbn),
            contentPicture = picturesHelper.createFile(
                context,
                picture,
                "${sbn.packageName}-extraPicture-${Date().time}"
            )
        )
    }

    /**
     * Like normalNotificationInfo it needs both title and text, but it always uses the large icon
     * for extraPicture.
     */
    private fun messagingStyleNotificationInfo(
        context: Context,
        sbn: StatusBarNotification,
        appInfo: AppInfo
    ): NotificationInfo? {
        Timber.d("Notification MessagingStyle[${sbn.packageName}] received")

        val notification = sbn.notification
        val extras = notification.extras

        //  Retrieve information packaged within the Notification.
        val title = extras.getCharSequence(Notification.EXTRA_TITLE) ?: return null
        val bodyText = extras.getCharSequence(Notification.EXTRA_TEXT) ?: return null
        val notificationInfoId = notificationInfoId(sbn.id, sbn.packageName)
        pendingIntentCache.put(notificationInfoId, notification.contentIntent)
        val appName =
            extras.getCharSequence(SUBSTITUTE_NOTIFICATION_APP_NAME) ?: AppsInstalledHelper.label(appInfo)

        return NotificationInfo(
            notificationId = notificationInfoId,
            templateType = "MessagingStyle",
            packageName = sbn.packageName,
            appName = appName.toString(),
            title = title.toString(),
            bodyText = bodyText.toString(),
            bodyColor = notification.color,
            postTime = sbn.postTime,
            appIcon = picturesHelper.smallIcon(context, notification, sbn),
            extraPicture = picturesHelper.largeIcon(context, notification, sbn)
        )
    }

    /**
     * Joins the notification id and package with "|" so that ids from different packages do not
     * collide in the intent cache or the stored records.
     */
    private fun notificationInfoId(id: Int, packageName: String) = "$id|$packageName"

    private fun groupedNotificationInfo(
        sbn: StatusBarNotification
    ): NotificationInfo? {

        Timber.d("Ignoring grouped notifications from app [${sbn.packageName}]")
        return null
    }

    /**
     * These four builders and the fallback below only log and return null, so processNotification
     * inserts nothing for those cases.
     */
    private fun mediaStyleNotificationInfo(sbn: StatusBarNotification): NotificationInfo? {
        Timber.d("Notification MediaStyle[${sbn.packageName}] ignored")
        return null
    }

    private fun ongoingNotificationInfo(sbn: StatusBarNotification): NotificationInfo? {
        Timber.d("Notification ongoing of app [${sbn.packageName}] ignored")
        return null
    }

    private fun remoteViewNotificationInfo(sbn: StatusBarNotification): NotificationInfo? {
        Timber.d("Notification RemoteView of app [${sbn.packageName}] ignored")
        return null
    }

    private fun unrecognizableNotificationInfo(notificationType: String?): NotificationInfo? {
        Timber.d("Notification type not recognizable $notificationType")
        return null
    }

    /**
     * Hints only for non-ongoing, non-media notifications of high priority, or of default priority
     * on a non-empty channel. At least the remote-config threshold must have passed since the last
     * hint for this key.
     */
    fun canHint(sbn: StatusBarNotification): Boolean {

        // Channels exist only from Android O. A channelId access that throws IllegalStateException
        // counts as no channel.
        val hasNotificationChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                sbn.notification.channelId.length > 0
            } catch (exception: IllegalStateException) {
                false
            }
        } else false

        val template = sbn.notification.extras.getString(Notification.EXTRA_TEMPLATE) ?: ""
        // Unlike isPackageException, this tests whether the raw config string contains the package
        // name, without splitting it into entries.
        val isException = remoteConfigHelper.getNotificationPackageExceptions().contains(sbn.packageName)

        return !sbn.isOngoing
                && !isException
                && !template.contains("MediaStyle")
                && (sbn.notification.priority >= Notification.PRIORITY_HIGH
                || (sbn.notification.priority == Notification.PRIORITY_DEFAULT
                && hasNotificationChannel
                ))
                && ((System.currentTimeMillis() - (lastTimePlayed[sbn.key] ?: 0))
                > remoteConfigHelper.getNotificationHintThreshold()
                )
    }

    /**
     * Synchronized so that pruning and recording do not interleave. The key has to be the
     * notification's sbn.key for canHint to see it.
     */
    @Synchronized
    fun hinting(key: String) {
        val now = System.currentTimeMillis()
        // Drops entries older than the threshold, because canHint would let those keys through
        // anyway, and this keeps the map small.
        lastTimePlayed.entries.removeAll {
            (now - it.value) > remoteConfigHelper.getNotificationHintThreshold()
        }
        lastTimePlayed[key] = now
    }

    suspend fun readByPackageName(packageName: String) =
        appInfoManager.readByPackageName(packageName)

    /**
     * These getters expose the injected helpers and live data so callers can use them through this
     * model.
     */
    fun getRemoteConfigHelper() = remoteConfigHelper

    fun getAnalyticsHelper() = analyticsHelper

    fun getNotificationModeLiveData() = notificationModeLiveData

    fun getNotificationListenerConnectionLiveData() = notificationListenerConnectionLiveData

    fun isDismissEnabled() = true

    companion object {
        /**
         * Matches only these exact package names, unlike the prefix test in filterApp, which
         * admits any package that begins with the launcher prefix.
         */
        fun isIncludedPackage(packageName: String) = packageName in listOf(
            "com.elrenex.launcher",
            "com.elrenex.launcher.dev",
            "com.elrenex.launcher.validation",
            "com.elrenex.launcher.staging",
        )
    }
}
