package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a stream of [GestureType] events to booleans that are `true`
 * for [GestureType.LONG_PRESS].
 */
internal class LongPressFlow(
    private val source: Flow<GestureType>,
) : Flow<Boolean> {
    /**
     * Each call to collect starts a new collection of the source, so the flow is cold and emits
     * exactly one boolean per source event.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(LongPressCollector(collector))
}
