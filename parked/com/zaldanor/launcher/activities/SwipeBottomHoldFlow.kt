package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that converts a stream of [GestureType] events to a
 * boolean for swipe-bottom detection.
 */
internal class SwipeBottomHoldFlow(
    private val source: Flow<GestureType>,
) : Flow<Boolean> {
    /**
     * Collects the source once per call, mapping each gesture to one boolean through a fresh
     * collector wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(SwipeBottomHoldCollector(collector))
}
