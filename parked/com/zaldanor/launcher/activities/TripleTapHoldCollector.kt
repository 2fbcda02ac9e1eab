/*
 * Forwards each gesture to the wrapped Boolean collector as true only for TRIPLE_TAP.
 */
package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.FlowCollector

internal class TripleTapHoldCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<GestureType> {
    /**
     * Non-matching gestures still emit, as false, so downstream sees every event.
     */
    override suspend fun emit(value: GestureType) = collector.emit(value == GestureType.TRIPLE_TAP)
}
