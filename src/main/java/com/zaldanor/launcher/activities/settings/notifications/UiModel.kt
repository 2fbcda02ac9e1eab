/*
 * Holds the notification settings screen's state as one immutable snapshot, pairing a UiState with
 * flags for sounds, vibration, system effects and which apps may notify, and derives whether the
 * access warning shows.
 */
package com.zaldanor.launcher.activities.settings.notifications

data class UiModel(
    val uiState: UiState,
    val hasAgreedToNotificationFiltering: Boolean,
    val isNotificationServiceRunning: Boolean = false,
    val showCallToAction: Boolean = false,
    val notificationsScreenEnabled: Boolean = true,
    val unfilteredNotificationsSoundEnabled: Boolean = true,
    val unfilteredNotificationsVibrationEnabled: Boolean = true,
    val unfilteredNotificationsSystemEffectsEnabled: Boolean = false,
    val allowHiddenAppNotifications: Boolean = false,
    val allowSystemAppNotifications: Boolean = true,
){
    /**
     * True only when filtering is agreed to, the screen is enabled and the service is not running;
     * for example, agreed, enabled and running gives false.
     */
    val showNotificationAccessWarning: Boolean
        get() = hasAgreedToNotificationFiltering && notificationsScreenEnabled && !isNotificationServiceRunning
}
