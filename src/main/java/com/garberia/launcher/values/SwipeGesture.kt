/*
 * Enumerates the four directions a swipe gesture can take.
 */
package com.garberia.launcher.values

enum class SwipeGesture {
    SWIPE_RIGHT,
    SWIPE_LEFT,
    SWIPE_BOTTOM,
    SWIPE_TOP
}
