package com.zaldanor.launcher.viewmodel

import timber.log.Timber

/**
 * Retry predicate used when reading notifications: logs the error and always retries
 */
internal class ReadNotificationsErrorHandler {

    /**
     * Returning true for every throwable means the retry never gives up on its own; any limit must
     * come from the caller.
     */
    suspend operator fun invoke(throwable: Throwable): Boolean {
        Timber.e(throwable)
        return true
    }
}
