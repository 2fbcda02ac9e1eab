/*
 * Single-method check for permission to list installed apps, callable like a function.
 */
package com.garberia.launcher.capabilities

/**
 * Whether the app may list the installed apps.
 */
fun interface CanReadInstalledApps {
    operator fun invoke(): Boolean
}
