package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Flow catch handler that logs any failure except job cancellation.
 */
class SuspendErrorLogger : suspend FlowCollector<Unit>.(Throwable) -> Unit {
    // Cancellation is expected; only other failures are logged
    override suspend fun FlowCollector<Unit>.invoke(e: Throwable) {
        // Matches by class name, so any exception whose name contains this text is also skipped.
        if (!e.javaClass.name.contains("JobCancellationException")) Logger.e(e)
    }
}
