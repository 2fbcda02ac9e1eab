package com.garberia.launcher.interactors

@Deprecated(
    message = "Use ObserveNotificationServiceStatus",
    replaceWith = ReplaceWith("com.garberia.launcher.interactors.ObserveNotificationServiceStatus"),
)
/**
 * Superseded by ObserveNotificationServiceStatus; the listener's enabled state is set through
 * setEnabled.
 */
interface SetNotificationListenerConnectionStatus {

    /**
     * Allow or disallow the NotificationListenerService to process notifications.
     * @param enabled true or false to allow or disallow the listener service to collect and process
     * the notifications in the status bar
     */
    fun setEnabled(enabled: Boolean)
}
