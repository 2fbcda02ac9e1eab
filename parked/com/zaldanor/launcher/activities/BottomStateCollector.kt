/*
 * Turns each alert position into true when it is BOTTOM and into false for any other value,
 * including null.
 */
package com.zaldanor.launcher.activities

import alerts.AlertPosition
import kotlinx.coroutines.flow.FlowCollector

internal class BottomStateCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<AlertPosition?> {
    override suspend fun emit(value: AlertPosition?) {
        downstream.emit(value == AlertPosition.BOTTOM)
    }
}
