/*
 * Data for one notification, unchangeable except timestamp, which defaults to the moment of
 * construction in epoch milliseconds.
 */
package com.zaldanor.launcher.models

import java.util.Date

data class NotificationInfo(
    val id: String,
    val style: String?,
    val packageName: String,
    val appName: String,
    val title: String,
    val bodyText: String,
    val color: Int,
    var timestamp: Long = Date().time,
    val smallIconPath: String?,
    val largeIconPath: String?,
    val extraPicture: String? = null
) {}
