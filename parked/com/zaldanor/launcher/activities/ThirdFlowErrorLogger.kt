/*
 * Takes a flow collector and a failure, matching a catch action's shape, and reports the cause
 * through V9.a_2.a.e.
 */
package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.FlowCollector

// Logs flow errors, except coroutine cancellations.
internal object ThirdFlowErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        val name = cause.javaClass.name
        // The check is a class-name substring, so every class whose name contains this text is
        // skipped.
        if (!name.contains("JobCancellationException")) {
            V9.a_2.a.e(cause)
        }
    }
}
