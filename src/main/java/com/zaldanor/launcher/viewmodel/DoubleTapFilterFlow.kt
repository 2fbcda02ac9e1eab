/*
 * Narrows a gesture flow to double taps by routing upstream collection through the double-tap
 * filtering collector.
 */
package com.zaldanor.launcher.viewmodel

import com.garberia.launcher.values.Gesture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleTapFilterFlow(private val upstream: Flow<Gesture>) : Flow<Gesture.DoubleTap> {

    override suspend fun collect(collector: FlowCollector<Gesture.DoubleTap>) {
        // Each collect call collects upstream again with a new wrapper around the given collector.
        upstream.collect(DoubleTapFilterCollector(collector))
    }
}
