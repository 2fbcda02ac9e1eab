package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that converts a stream of [GestureType] events into a
 * boolean indicator for long-press detection.
 */
internal class LongPressRepeatFlow(
    private val source: Flow<GestureType>,
) : Flow<Boolean> {
    /**
     * Collection suspends until the source completes, and exceptions from the source or collector
     * propagate to the caller of collect.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(LongPressRepeatCollector(collector))
}
