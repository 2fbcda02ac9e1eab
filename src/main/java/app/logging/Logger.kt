/*
 * Each method forwards straight to the Timber call of its level, and several levels can be reached
 * under two names; nothing here filters or formats, and sink just returns this object.
 */
package app.logging

import timber.log.Timber

/**
 * The app's logging entry point; every call goes to Timber's planted trees.
 */
object Logger {
    fun error(t: Throwable, message: String? = null, vararg args: Any?) = Timber.e(t, message, *args)
    fun error(message: String) = Timber.e(message)
    fun warn(message: String) = Timber.w(message)
    fun warn(t: Throwable, message: String) = Timber.w(t, message)
    fun info(message: String) = Timber.i(message)
    fun log(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun d(message: String) = Timber.d(message)
    fun debug(message: String) = Timber.d(message)
    val sink: Logger get() = this
    fun e(t: Throwable) = Timber.e(t)
    fun e(message: String) = Timber.e(message)
}
