/*
 * Converts each GestureType received into true for SWIPE_BOTTOM and false otherwise, emitting one
 * Boolean per input.
 */
package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.FlowCollector
import app.settings.GestureType

class SwipeBottomCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<GestureType> {
    override suspend fun emit(value: GestureType) {
        val state = value == GestureType.SWIPE_BOTTOM
        collector.emit(state)
    }
}
