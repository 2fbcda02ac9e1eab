package com.garberia.launcher.common.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter

import timber.log.Timber

/**
 * Log any Flow errors; job cancellations are logged as warnings
 */
inline fun <T> Flow<T>.catchAndLog(): Flow<T> = catch { e ->
    if (e::class.java.name.contains("JobCancellationException")) {
        // Matched by class name, so any exception whose class name contains this text is logged as
        // a warning; the flow still completes without rethrowing.
        Timber.w(e)
    } else {
        Timber.e(e)
    }
}

inline fun Flow<Boolean>.filterTrue() = filter { it }
