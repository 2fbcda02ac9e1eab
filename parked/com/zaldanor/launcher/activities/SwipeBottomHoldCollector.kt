package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [SwipeBottomHoldFlow].
 *
 * Emits `true` when the incoming [GestureType] is [GestureType.SWIPE_BOTTOM],
 * and `false` for any other gesture type.
 */
internal class SwipeBottomHoldCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<GestureType> {
    /**
     * Produces one emission per incoming gesture: SWIPE_BOTTOM gives true, and all other gesture
     * types give false rather than nothing.
     */
    override suspend fun emit(value: GestureType) = collector.emit(value == GestureType.SWIPE_BOTTOM)
}
