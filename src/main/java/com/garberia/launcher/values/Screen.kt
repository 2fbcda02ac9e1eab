/*
 * Enumerates the three screens: home, notifications and apps.
 */
package com.garberia.launcher.values

enum class Screen {
    HOME,
    NOTIFICATIONS,
    APPS
}
