package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that converts a stream of [GestureType] events to a
 * boolean for long-press detection.
 */
internal class LongPressHoldFlow(
    private val source: Flow<GestureType>,
) : Flow<Boolean> {
    /**
     * Each collect call wraps the collector afresh and collects the source, so every downstream
     * collector gets its own pass.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(LongPressHoldCollector(collector))
}
