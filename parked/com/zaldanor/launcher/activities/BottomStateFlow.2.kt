/*
 * Each collect call collects source anew through a fresh BottomStateCollector, so every position
 * becomes one downstream Boolean.
 */
package com.zaldanor.launcher.activities

import alerts.AlertPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BottomStateFlow(
    private val source: Flow<AlertPosition>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BottomStateCollector(collector))
    }
}
