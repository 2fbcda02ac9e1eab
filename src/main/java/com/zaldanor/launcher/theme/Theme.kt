/*
 * Holds one theme's key, name, dark flag and the integer colours for its backgrounds, foregrounds,
 * text, notifications and tooltips.
 */
package com.zaldanor.launcher.theme

/**
 * Only description and the two text colours have defaults, so callers must supply every other
 * value, most easily by name.
 */
class Theme(
    val key: String,
    val name: String,
    val description: String = "",
    val primaryBackgroundColor: Int,
    val primaryForegroundColor: Int,
    val secondaryBackgroundColor: Int,
    val secondaryForegroundColor: Int,
    val textColor1: Int = 0x222222,
    val textColor2: Int = 0x444444,
    val dark: Boolean,
    // Notifications
    val notificationTitle: Int,
    val notificationBody: Int,
    val notificationAppName: Int,
    val notificationModalBoxBackground: Int,
    val notificationModalBoxTextColor1: Int,
    val notificationModalBoxTextColor2: Int,
    val toolTipBoxTextColor: Int,
    val toolTipBoxBackground: Int
)
