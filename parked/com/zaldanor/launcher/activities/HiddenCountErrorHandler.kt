/*
 * Ignores cancellation of the hidden-count flow, recognised by JobCancellationException in the
 * exception's class name, and logs every other failure.
 */
package com.zaldanor.launcher.activities

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class HiddenCountErrorHandler {
	suspend fun handleError(collector: FlowCollector<*>?, cause: Throwable) {
		val classSimpleName = cause.javaClass.name
		if (classSimpleName.contains("JobCancellationException")) {
			// silent catch for canceling the flow
		} else {
			Logger.e(cause)
		}
	}
}
