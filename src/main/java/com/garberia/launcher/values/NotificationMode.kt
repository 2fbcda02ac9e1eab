/*
 * Declares the three notification modes a value of this type can hold.
 */
package com.garberia.launcher.values

enum class NotificationMode {
    QUIET,
    NORMAL,
    PARTY
}
