/*
 * Posts a high-priority launcher notification from two string resource ids. On O and later it
 * registers a channel first, then builds the notification with NotificationCompat and posts it
 * under a random id, so successive notifications usually stack instead of replacing each other.
 */
package com.zaldanor.launcher.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import com.zaldanor.launcher.R

import java.util.Random

object SimpleNotificationBuilder {
    private const val channelName = "ChannelLauncher"
    private const val channelId = "com.zaldanor.launcher"

    private fun generateRandom(): Int {
        val random = Random()
        // nextInt(8999) gives 0 to 8998, so ids range from 1000 to 9998; a repeated id replaces
        // the earlier notification.
        return random.nextInt(8999) + 1000
    }

    fun buildNotification(context: Context, titleId: Int, subtitleId: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // With no notification service the call silently does nothing.
        if (notificationManager != null) {

            // Creating a channel whose id already exists makes no duplicate, so calling this each
            // time keeps one channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(
                        channelId, channelName, importance
                )

                notificationChannel.setShowBadge(true)

                notificationManager.createNotificationChannel(notificationChannel)
            }

            // The large icon is decoded from the mipmap on each call.
            val builder = NotificationCompat.Builder(
                    context
            ).setSmallIcon(R.mipmap.ic_launcher_2020)
                    .setContentTitle(context.getString(titleId))
                    .setContentText(context.getString(subtitleId))
                    .setShowWhen(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setChannelId(channelId)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_2020))

            notificationManager.notify(
                    generateRandom(), builder.build()
            )
        }
    } // end of buildNotification

}
