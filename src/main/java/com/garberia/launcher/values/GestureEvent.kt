/*
 * Lists five gesture kinds as plain constants that carry no bound action.
 */
package com.garberia.launcher.values

enum class GestureEvent {
    SWIPE_RIGHT,
    SWIPE_LEFT,
    SWIPE_BOTTOM,
    SWIPE_TOP,
    DOUBLE_TAP
}
