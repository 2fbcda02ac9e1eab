package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Flow catch handler; cancellations, matched by class name substring, are not logged.
 */
class JobErrorLogger : suspend FlowCollector<Unit>.(Throwable) -> Unit {
    // Cancellation is expected; only other failures are logged
    override suspend fun FlowCollector<Unit>.invoke(e: Throwable) {
        if (!e.javaClass.name.contains("JobCancellationException")) Logger.e(e)
    }
}
