/*
 * Models gesture bindings as a closed set of cases, each holding a mutable action callers may
 * reassign.
 */
package com.garberia.launcher.values

sealed class Gesture {
    abstract var action: Action

    data class SwipeDown(override var action: Action) : Gesture()
    data class SwipeUp(override var action: Action) : Gesture()
    data class LongPress(override var action: Action) : Gesture()
    data class DoubleTap(override var action: Action) : Gesture()
}
