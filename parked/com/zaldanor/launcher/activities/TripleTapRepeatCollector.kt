package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector helper for [TripleTapRepeatFlow] that converts [GestureType]
 * events into a boolean indicating whether the event represents
 * a triple-tap gesture.
 */
internal class TripleTapRepeatCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<GestureType> {
    /**
     * Emits one value per gesture: true only for TRIPLE_TAP, false for every other type, without
     * filtering or skipping.
     */
    override suspend fun emit(value: GestureType) = collector.emit(value == GestureType.TRIPLE_TAP)
}
