/*
 * Collects the alert-position flow through a TopStateFlowSecondaryCollector, so the caller gets
 * one Boolean per upstream value, true only for TOP.
 */
package com.zaldanor.launcher.activities

import alerts.AlertPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TopStateFlowSecondary(
    private val upstream: Flow<AlertPosition?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TopStateFlowSecondaryCollector(collector))
    }
}
