package com.garberia.launcher.common.extensions

import com.garberia.launcher.values.Gesture

/**
 * Stable string key per gesture; exhaustive when means adding a Gesture subtype fails compilation
 * here.
 */
val Gesture.requestKey: String
    get() = when (this) {
        // Do not change the content of this when-statement so that the compiler provides hints of new
        // properties of Gesture that need to be included in this code
        is Gesture.DoubleTap -> "DoubleTap"
        is Gesture.LongPress -> "LongPress"
        is Gesture.SwipeDown -> "SwipeDown"
        is Gesture.SwipeUp -> "SwipeUp"
    }
