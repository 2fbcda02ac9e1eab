/*
 * Single-method connectivity check, invoked like a function.
 */
package com.garberia.launcher.common.utils

/**
 * True when the device has a usable network connection.
 */
fun interface IsOnline {
    operator fun invoke(): Boolean
}
