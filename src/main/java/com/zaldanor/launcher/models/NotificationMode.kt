/*
 * Three notification modes whose declaration order fixes their ordinals, QUIET 0 to PARTY 2.
 */
package com.zaldanor.launcher.models

enum class NotificationMode {
    QUIET,
    NORMAL,
    PARTY
}
