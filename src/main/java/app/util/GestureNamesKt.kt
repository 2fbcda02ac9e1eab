/*
 * Maps each GestureAction subtype to a fixed name. The when has no else branch, so a new subtype
 * fails compilation until it gets a name.
 */
package app.util

import app.settings.GestureAction

fun GestureAction.getGestureName(): String {
    return when (this) {
        is GestureAction.DoubleTap -> "DoubleTap"
        is GestureAction.TripleTap -> "TripleTap"
        is GestureAction.LongPress -> "LongPress"
        is GestureAction.SwipeDown -> "SwipeDown"
        is GestureAction.SwipeUp -> "SwipeUp"
    }
}
