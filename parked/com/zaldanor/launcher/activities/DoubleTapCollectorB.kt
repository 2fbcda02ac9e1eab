/*
 * Converts each GestureType received into true for DOUBLE_TAP and false otherwise, emitting one
 * Boolean per input.
 */
package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.FlowCollector
import app.settings.GestureType

class DoubleTapCollectorB(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<GestureType> {
    override suspend fun emit(value: GestureType) {
        val state = value == GestureType.DOUBLE_TAP
        collector.emit(state)
    }
}
