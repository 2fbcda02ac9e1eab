/*
 * A ViewModel with no methods that hands its injected notification-listener connection LiveData
 * and analytics logger to the UI as public properties.
 */
package com.zaldanor.launcher.viewmodel

import androidx.lifecycle.ViewModel
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import javax.inject.Inject

class NotificationTurnOnFlowViewModel @Inject constructor(
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    val analyticsLogger: AnalyticsLogger,
) : ViewModel()
