package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [LongPressRepeatFlow] used to convert
 * [GestureType] events into a boolean indicating whether they
 * represent a long-press gesture.
 */
internal class LongPressRepeatCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<GestureType> {
    /**
     * Every incoming gesture yields exactly one emission; only LONG_PRESS maps to true, and
     * non-matching gestures are forwarded as false.
     */
    override suspend fun emit(value: GestureType) = collector.emit(value == GestureType.LONG_PRESS)
}
