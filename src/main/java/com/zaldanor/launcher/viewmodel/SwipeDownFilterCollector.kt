/*
 * Wraps a downstream collector and passes on only swipe-down gestures; every other gesture is
 * ignored.
 */
package com.zaldanor.launcher.viewmodel

import com.garberia.launcher.values.Gesture
import kotlinx.coroutines.flow.FlowCollector

class SwipeDownFilterCollector<T>(val collector: FlowCollector<T>) : FlowCollector<Gesture> {

    override suspend fun emit(value: Gesture) {
        when (value) {
            is Gesture.SwipeDown -> {
                // The cast is unchecked, so T must be Gesture.SwipeDown or one of its supertypes.
                collector.emit(value as T)
            }
            else -> {}
        }
    }
}
