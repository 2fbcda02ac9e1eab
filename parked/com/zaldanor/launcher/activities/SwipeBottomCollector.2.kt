package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [SwipeBottomFlow2].
 *
 * Converts the incoming [GestureType] to a [Boolean] indicating whether
 * it was a [GestureType.SWIPE_BOTTOM] gesture.
 */
internal class SwipeBottomCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<GestureType> {
    /**
     * Emits true only for SWIPE_BOTTOM; every other gesture emits false instead of being dropped,
     * one value per event.
     */
    override suspend fun emit(value: GestureType) = collector.emit(value == GestureType.SWIPE_BOTTOM)
}
