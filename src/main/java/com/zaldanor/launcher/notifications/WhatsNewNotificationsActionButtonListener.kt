/*
 * Handles action button clicks on the what's-new notification: it records completion in prefs and
 * tells the caller whether to cancel the notification.
 */
package com.zaldanor.launcher.notifications

import com.garberia.launcher.models.NotificationInfo
import com.zaldanor.launcher.models.ActionButton
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.NotificationsView
import javax.inject.Inject

class WhatsNewNotificationsActionButtonListener @Inject constructor(
    private val prefs: Prefs
) : NotificationsView.ActionButtonClickListener {

    /**
     * START does nothing. MIDDLE sets whatsNewComplete but keeps the notification. END sets it and
     * returns true to cancel the notification.
     */
    override fun onActionButtonClicked(notificationInfo: NotificationInfo, actionButton: ActionButton.Type): Boolean {
        var cancelNotification = false
        when (actionButton) {
            ActionButton.Type.START -> { }
            ActionButton.Type.MIDDLE -> {
                prefs.whatsNewComplete = true

            }
            ActionButton.Type.END -> {
                prefs.whatsNewComplete = true
                cancelNotification = true
            }
        }
        return cancelNotification
    }
}
