package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Error handler for a flow pipeline.
 *
 * Logs the error and consumes it so it does not propagate further.
 */
internal class ErrorLogger : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    /**
     * The error is only logged; nothing is emitted to the collector, so the flow completes after
     * the failure.
     */
    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        error: Throwable,
    ) = Timber.e(error)
}
