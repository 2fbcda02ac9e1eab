/*
 * Converts each upstream AlertPosition into a Boolean that is true only for BOTTOM and emits it
 * downstream.
 */
package com.zaldanor.launcher.activities

import alerts.AlertPosition
import kotlinx.coroutines.flow.FlowCollector

class BottomStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<AlertPosition> {
    override suspend fun emit(value: AlertPosition) {
        val state = value == AlertPosition.BOTTOM
        collector.emit(state)
    }
}
