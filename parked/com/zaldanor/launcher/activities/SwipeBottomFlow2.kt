package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a stream of [GestureType] events to booleans that are `true`
 * for [GestureType.SWIPE_BOTTOM].
 */
internal class SwipeBottomFlow2(
    private val source: Flow<GestureType>,
) : Flow<Boolean> {
    /**
     * Each collect call wraps the downstream collector anew, yielding one boolean per source
     * gesture in arrival order.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(SwipeBottomCollector(collector))
}
