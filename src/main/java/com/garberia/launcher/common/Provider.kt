/*
 * Functional supplier interface, usable as a lambda and generic in its value.
 */
package com.garberia.launcher.common

/**
 * Supplies a fresh value on each [get], such as the current clock.
 */
fun interface Provider<T> {
    fun get(): T
}
