/*
 * Saves notification icons as WEBP files in the app's private files directory and returns their
 * absolute paths. It returns null when there is no bitmap or the write fails. Small icons are
 * cached per package: an existing file with the package-based name is reused without being
 * rewritten. Large icons get a timestamped name, so each call writes a new file. The companion
 * object builds all of these file names.
 */
package com.zaldanor.launcher.helpers

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.service.notification.StatusBarNotification

import androidx.core.graphics.drawable.toBitmap

import java.io.File
import java.io.IOException
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Notification(s) manipulation helper class that involves Context operations
 * */
@Singleton
class NotificationPicturesHelper @Inject constructor() {

    fun smallIcon(
        context: Context,
        notification: Notification,
        sbn: StatusBarNotification
    ): String? {
        val packageName = sbn.packageName
        val filename = notificationSmallIconFilename(packageName)

        val file = File(context.filesDir, filename)
        if (file.exists()) {
            return file.absolutePath
        }

        // The icon is extracted and written only when no cached file exists yet.
        return createFile(context, extractSmallIcon(context, notification), filename)
    }

    private fun extractSmallIcon(context: Context, notification: Notification): Bitmap? {
        return notification.smallIcon?.loadDrawable(context)?.toBitmap()
    }

    fun largeIcon(
        context: Context,
        notification: Notification,
        sbn: StatusBarNotification
    ): String? {
        val largeIcon = extractLargeIcon(context, notification)

        val packageName = sbn.packageName
        // Because the name ends with the current time in milliseconds, repeated calls produce
        // distinct files, for example "notification.pkg.12345".
        val filename = notificationLargeIconFilename(packageName)

        return createFile(context, largeIcon, filename)
    }

    private fun extractLargeIcon(context: Context, notification: Notification): Bitmap? {
        return if (notification.largeIcon != null) {
            val largeIconDrawable = notification.largeIcon.loadDrawable(context)
            largeIconDrawable.toBitmap()
        } else {
            null
        }
    }

    fun createFile(context: Context, image: Bitmap?, filename: String): String? {
        if (image != null) {
            try {
                // MODE_PRIVATE replaces any existing file with the same name.
                context.openFileOutput(filename, Context.MODE_PRIVATE).use { outStream ->
                    image.compress(Bitmap.CompressFormat.WEBP, 60, outStream)
                    outStream.flush()
                }

                // This path is the same as that of File(filesDir, filename), which smallIcon
                // checks for.
                return "${context.filesDir.absolutePath}/${filename}"
            } catch (e: IOException) {
                Timber.e(e, "Error creating file $filename")
            }
        }

        return null
    }

    companion object {

        const val NOTIFICATION_FILENAME_PREFIX = "notification"

        fun notificationSmallIconFilename(packageName: String): String {
            // For example, "com.example.app" becomes "notification.com.example.app".
            return "$NOTIFICATION_FILENAME_PREFIX.$packageName"
        }

        fun notificationLargeIconFilename(packageName: String): String {
            return "$NOTIFICATION_FILENAME_PREFIX.$packageName.${Date().time}"
        }

        /**
         * App icon names use their own "appIcon" prefix and add the activity, so one package with
         * two activities gets two files.
         */
        fun appIconFilename(packageName: String, activityName: String): String {
            return "appIcon.$packageName.$activityName"
        }

    }

}
