/*
 * A UI state holding the notification mode and its message string resource.
 */
package com.zaldanor.launcher.activities.settings.notifications

import com.garberia.launcher.values.NotificationMode

internal data class Active(
    val notificationMode: NotificationMode,
    val messageResId: Int,
) : UiState()
