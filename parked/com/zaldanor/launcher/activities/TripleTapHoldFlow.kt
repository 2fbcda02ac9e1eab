package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that converts [GestureType] events into a [Flow] of [Boolean] values
 * indicating whether each gesture equals [GestureType.TRIPLE_TAP].
 */
internal class TripleTapHoldFlow(
    private val source: Flow<GestureType>,
) : Flow<Boolean> {
    /**
     * Every source gesture maps to one boolean, true only for TRIPLE_TAP; nothing is filtered, so
     * repeated values pass through.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(TripleTapHoldCollector(collector))
}
