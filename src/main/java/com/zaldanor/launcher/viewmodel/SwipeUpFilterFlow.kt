/*
 * Narrows a gesture flow to swipe ups by collecting upstream through the swipe-up filtering
 * collector.
 */
package com.zaldanor.launcher.viewmodel

import com.garberia.launcher.values.Gesture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwipeUpFilterFlow(private val upstream: Flow<Gesture>) : Flow<Gesture.SwipeUp> {

    override suspend fun collect(collector: FlowCollector<Gesture.SwipeUp>) {
        // Every collect call starts a new upstream collection with a new wrapper.
        upstream.collect(SwipeUpFilterCollector(collector))
    }
}
