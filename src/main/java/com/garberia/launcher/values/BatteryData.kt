/*
 * Holds battery state; it defaults to not charging with level -1.
 */
package com.garberia.launcher.values

data class BatteryData(
    val isCharging: Boolean = false,
    val level: Int = -1
)
