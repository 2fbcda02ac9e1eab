/*
 * Immutable snapshot of the filter settings screen. The view model replaces it as a whole on every
 * change through copy.
 */
package app.notifications.settings

import app.settings.NotificationCategory

internal data class UiModel(
    val hasAgreedToNotificationFiltering: Boolean,
    val isNotificationServiceRunning: Boolean,
    val showCallToAction: Boolean,
    val notificationsScreenEnabled: Boolean,
    val unfilteredNotificationsSoundEnabled: Boolean,
    val unfilteredNotificationsVibrationEnabled: Boolean,
    val unfilteredNotificationsSystemEffectsEnabled: Boolean,
    val allowHiddenAppNotifications: Boolean,
    val allowSystemAppNotifications: Boolean,
    val notificationCategoryOverridesEnabled: Boolean,
    val notificationCategorySettings: List<NotificationCategorySetting>,
    val snackbarEvent: SnackbarEvent?,
) {
    /**
     * True only when all three conditions hold. For example, agreed true, screen enabled true and
     * service running false gives true, while a running service gives false.
     */
    fun showNotificationAccessWarning(): Boolean =
        hasAgreedToNotificationFiltering &&
            notificationsScreenEnabled &&
            !isNotificationServiceRunning

    /**
     * One row per category, pairing the category with its on or off state.
     */
    data class NotificationCategorySetting(
        val categoryOverride: NotificationCategory,
        val enabled: Boolean,
    )
}
