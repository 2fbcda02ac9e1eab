/*
 * Called with a collector and a Throwable, it writes the Throwable to Timber at error level unless
 * it is filtered out.
 */
package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CancellationErrorLoggerB {
    // Logs flow errors, ignoring coroutine cancellations
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        // The filter is a substring test on the runtime class name, so cancellation exceptions
        // with other class names are still logged.
        if (!throwable::class.java.name.contains("JobCancellationException")) {
            Timber.e(throwable)
        }
    }
}
