/*
 * For each alert position, emits downstream whether it equals TOP. A null position is not TOP, so
 * it yields false.
 */
package com.zaldanor.launcher.activities

import alerts.AlertPosition
import kotlinx.coroutines.flow.FlowCollector

internal class TopStateFlowSecondaryCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<AlertPosition?> {
    override suspend fun emit(value: AlertPosition?) {
        downstream.emit(value == AlertPosition.TOP)
    }
}
