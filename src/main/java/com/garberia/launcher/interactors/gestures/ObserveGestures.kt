/*
 * Turns the four gesture settings in Prefs into a flow of Gesture lists, rebuilding the whole list
 * each time Prefs emits.
 */
package com.garberia.launcher.interactors.gestures

import com.garberia.launcher.values.Action
import com.garberia.launcher.values.Gesture
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class ObserveGestures @Inject constructor(
    private val prefs: Prefs
) {

    operator fun invoke(): Flow<List<Gesture>> = prefs.asFlow()
        .map { it.toGestures() }
        .onStart { emit(prefs.toGestures()) }

    /**
     * The list order is fixed: swipe down, swipe up, double tap, then long press, each wrapping
     * its stored behaviour in an Action.
     */
    private fun Prefs.toGestures(): List<Gesture> = listOf(
            Gesture.SwipeDown(Action(this.swipeDownGestureBehavior)),
            Gesture.SwipeUp(Action(this.swipeUpGestureBehavior)),
            Gesture.DoubleTap(Action(this.doubleTapGestureBehavior)),
            Gesture.LongPress(Action(this.longPressGestureBehavior))
    )
}
