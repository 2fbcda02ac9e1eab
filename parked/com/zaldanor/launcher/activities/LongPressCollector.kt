package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [LongPressFlow].
 *
 * Converts the incoming [GestureType] to a [Boolean] indicating whether
 * it was a [GestureType.LONG_PRESS] gesture.
 */
internal class LongPressCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<GestureType> {
    /**
     * Every gesture yields an emission, so other gestures produce false rather than being filtered
     * out; downstream sees one value per event.
     */
    override suspend fun emit(value: GestureType) = collector.emit(value == GestureType.LONG_PRESS)
}
