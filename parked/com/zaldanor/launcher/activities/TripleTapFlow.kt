package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a stream of [GestureType] events to booleans that are `true`
 * for [GestureType.TRIPLE_TAP]. The mapping is performed by [TripleTapCollector].
 */
internal class TripleTapFlow(
    private val source: Flow<GestureType>,
) : Flow<Boolean> {
    /**
     * One boolean is emitted per source event, so the output length always equals the input
     * length; nothing is dropped or deduplicated.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(TripleTapCollector(collector))
}
