/*
 * Holds today's screen unlock count and the average; both default to zero.
 */
package com.garberia.launcher.values

data class ScreenUnlocksData(
    val unlocksToday: Int = 0,
    val averageUnlocks: Int = 0,
)
