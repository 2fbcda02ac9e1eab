package com.zaldanor.launcher.activities

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

/** Flow error handler that logs every error except job cancellations. */
class ErrorLoggingHandler {
    suspend fun handleError(collector: FlowCollector<*>, throwable: Throwable) {
        // The match is on the class name as a string, so any class whose name contains
        // JobCancellationException is skipped, including subclasses.
        if (!throwable.javaClass.name.contains("JobCancellationException")) {
            Logger.sink.error(throwable)
        }
    }
}
