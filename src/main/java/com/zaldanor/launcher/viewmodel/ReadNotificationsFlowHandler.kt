package com.zaldanor.launcher.viewmodel

import com.garberia.launcher.models.NotificationInfo
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handler invoked on error when reading notifications flow
 */
internal class ReadNotificationsFlowHandler {
    /**
     * Turns an upstream failure into one empty emission, so collectors see no notifications
     * instead of a crash.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<List<NotificationInfo>>,
        throwable: Throwable
    ) {
        Timber.e(throwable)
        // log the error and continue with an empty list
        flowCollector.emit(emptyList())
    }
}
