/*
 * Only the action's type is written, into the preference for the gesture's kind; the when is
 * exhaustive, so a new gesture kind fails to compile until it gets its own preference.
 */
package app.gestures

import app.prefs.AppPreferences
import app.settings.GestureAction

/**
 * Stores the action chosen for a gesture in the preference that the launcher reads for it.
 */
class UpdateGesture(private val prefs: AppPreferences) {
    fun run(gesture: GestureAction) {
        val type = gesture.action.type
        when (gesture) {
            is GestureAction.SwipeUp -> prefs.swipeUpGestureBehavior = type
            is GestureAction.SwipeDown -> prefs.swipeDownGestureBehavior = type
            is GestureAction.DoubleTap -> prefs.doubleTapGestureBehavior = type
            is GestureAction.TripleTap -> prefs.tripleTapGestureBehavior = type
            is GestureAction.LongPress -> prefs.longPressGestureBehavior = type
        }
    }
}
