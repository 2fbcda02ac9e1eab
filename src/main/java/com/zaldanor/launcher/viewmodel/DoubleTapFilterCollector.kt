/*
 * Wraps a downstream collector and forwards only double-tap gestures, dropping every other gesture
 * without emitting anything.
 */
package com.zaldanor.launcher.viewmodel

import com.garberia.launcher.values.Gesture
import kotlinx.coroutines.flow.FlowCollector

class DoubleTapFilterCollector<T>(val collector: FlowCollector<T>) : FlowCollector<Gesture> {

    override suspend fun emit(value: Gesture) {
        when (value) {
            is Gesture.DoubleTap -> {
                // The cast is unchecked, so T must be Gesture.DoubleTap or a supertype of it.
                collector.emit(value as T)
            }
            else -> {}
        }
    }
}
