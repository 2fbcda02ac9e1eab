/*
 * Holds notification filtering options as a data class; with no arguments, unfiltered sound and
 * vibration start on, agreement to filtering starts off, and the per-category override map starts
 * empty.
 */
package com.garberia.launcher.values

data class NotificationFilterSettings(
    val unfilteredSoundEnabled: Boolean = true,
    val unfilteredVibrationEnabled: Boolean = true,
    val unfilteredOverrideHapticsEnabled: Boolean = false,
    val allowHiddenApps: Boolean = false,
    val allowSystemAppsFiltering: Boolean = true,
    val hasAgreedToNotificationFiltering: Boolean = false,
    val showCallToAction: Boolean = false,
    val notificationsScreenEnabled: Boolean = true,
    val notificationCategoryOverridesEnabled: Boolean = false,
    val notificationCategorySettings: Map<app.settings.NotificationCategory, Boolean> = emptyMap(),
)
