package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [LongPressHoldFlow].
 *
 * Emits `true` when the incoming [GestureType] is a long-press,
 * and `false` for any other gesture type.
 */
internal class LongPressHoldCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<GestureType> {
    /**
     * One boolean per gesture, in source order; a long-press gives true and every other gesture
     * still emits false.
     */
    override suspend fun emit(value: GestureType) = collector.emit(value == GestureType.LONG_PRESS)
}
