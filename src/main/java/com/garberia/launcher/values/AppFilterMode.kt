/*
 * Enumerates five app-list filter modes, distinguished only by their declaration order.
 */
package com.garberia.launcher.values

enum class AppFilterMode {
    DEFAULT,
    AZ,
    RECENT,
    INSTALLDATE,
    APPSIZE
}
