/*
 * Each collect call wraps the downstream collector in a GatedFlowCollector, so positions pass only
 * while folderAppAZListEnabled is enabled.
 */
package com.zaldanor.launcher.activities

import alerts.AlertPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GatedSourceFlow(
    private val source: Flow<AlertPosition>,
    private val activity: LauncherActivity,
) : Flow<AlertPosition> {
    override suspend fun collect(collector: FlowCollector<AlertPosition>) {
        source.collect(GatedFlowCollector(collector, activity))
    }
}
