/*
 * Result helpers that log failures through Timber; successful results pass through without any
 * logging.
 */
package com.garberia.launcher.common.extensions

import timber.log.Timber

fun <T> Result<T>.withExceptionLogged(): Result<T> = onFailure { Timber.e(it) }
fun <T> Result<T>.getOrNullAndLog(): T? {
    logException()
    return getOrNull()
}
fun <T> Result<T>.logException() {
    exceptionOrNull()?.let { Timber.e(it) }
}
