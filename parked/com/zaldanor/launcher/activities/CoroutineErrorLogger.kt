package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Flow catch handler; job cancellation is matched by class name and stays silent.
 */
class CoroutineErrorLogger : suspend FlowCollector<Unit>.(Throwable) -> Unit {
    // Cancellation is expected; only other failures are logged
    override suspend fun FlowCollector<Unit>.invoke(e: Throwable) {
        // Any other throwable, including errors, is passed to the logger.
        if (!e.javaClass.name.contains("JobCancellationException")) Logger.e(e)
    }
}
