/*
 * Each collect call routes source through a fresh SecondaryGatedCollector, so positions pass only
 * while folderAppAZListEnabled is available.
 */
package com.zaldanor.launcher.activities

import alerts.AlertPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondaryGatedFlow(
    private val source: Flow<AlertPosition>,
    private val activity: LauncherActivity,
) : Flow<AlertPosition> {
    override suspend fun collect(collector: FlowCollector<AlertPosition>) {
        source.collect(SecondaryGatedCollector(collector, activity))
    }
}
