/*
 * Logs any failure of the app list flow through Logger, unless the exception's class name contains
 * JobCancellationException.
 */
package com.zaldanor.launcher.activities

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class AppListErrorHandler {
	suspend fun handleError(collector: FlowCollector<*>?, cause: Throwable) {
		// This is the fully qualified class name, so the check is a substring match and not
		// equality.
		val classSimpleName = cause.javaClass.name
		if (classSimpleName.contains("JobCancellationException")) {
			// silent catch for canceling the flow
		} else {
			Logger.e(cause)
		}
	}
}
