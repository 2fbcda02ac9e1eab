package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that converts [GestureType] events into a Boolean flow indicating
 * whether each gesture event is a triple-tap.
 */
internal class TripleTapRepeatFlow(
    private val source: Flow<GestureType>,
) : Flow<Boolean> {
    /**
     * Each collection of this flow starts an independent collection of the source with a newly
     * created collector wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(TripleTapRepeatCollector(collector))
}
