package com.zaldanor.launcher.views

import com.garberia.launcher.models.NotificationInfo
import com.zaldanor.launcher.models.ActionButton

class NotificationsView {

    /**
     * Answers a tap on one of an internal notification's action buttons; true asks the view to
     * cancel the notification.
     */
    interface ActionButtonClickListener {
        fun onActionButtonClicked(notificationInfo: NotificationInfo, actionButton: ActionButton.Type): Boolean
    }
}
