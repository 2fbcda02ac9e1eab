/*
 * Narrows a gesture flow to swipe downs by collecting upstream through the swipe-down filtering
 * collector.
 */
package com.zaldanor.launcher.viewmodel

import com.garberia.launcher.values.Gesture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwipeDownFilterFlow(private val upstream: Flow<Gesture>) : Flow<Gesture.SwipeDown> {

    override suspend fun collect(collector: FlowCollector<Gesture.SwipeDown>) {
        // Each collector gets its own upstream collection and its own wrapper.
        upstream.collect(SwipeDownFilterCollector(collector))
    }
}
