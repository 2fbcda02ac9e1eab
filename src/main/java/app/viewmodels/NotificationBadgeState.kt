package app.viewmodels

/**
 * Whether a notification's app lets its notifications through, and whether that app is known.
 */
data class NotificationBadgeState(val notificationsEnabled: Boolean, val hasApp: Boolean)
