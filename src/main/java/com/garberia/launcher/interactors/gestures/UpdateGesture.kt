/*
 * Stores a gesture's action type in the Prefs property for that gesture kind, the same properties
 * ObserveGestures reads.
 */
package com.garberia.launcher.interactors.gestures

import com.garberia.launcher.values.Gesture
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject

class UpdateGesture @Inject constructor(
    private val prefs: Prefs
) {
    /**
     * The when has no else branch, so it compiles only while it covers every Gesture subtype.
     */
    operator fun invoke(gesture: Gesture) {
        // Pick the preference backing this gesture, then store the action type in it
        val property = when (gesture) {
            is Gesture.DoubleTap -> prefs::doubleTapGestureBehavior
            is Gesture.LongPress -> prefs::longPressGestureBehavior
            is Gesture.SwipeDown -> prefs::swipeDownGestureBehavior
            is Gesture.SwipeUp -> prefs::swipeUpGestureBehavior
        }
        property.set(gesture.action.type)
    }
}
