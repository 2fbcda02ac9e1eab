/*
 * Unwraps a Result, logging any failure and yielding null instead.
 */
package com.zaldanor.launcher.extensions

import timber.log.Timber

fun <T> Result<T>.getOrNullAndLog(): T? {
    exceptionOrNull()?.run(Timber::e)
    return if (isFailure) null else getOrNull()
}
