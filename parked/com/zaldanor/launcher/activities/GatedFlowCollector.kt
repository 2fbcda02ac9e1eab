/*
 * Forwards each AlertPosition unchanged, but only while the activity's folderAppAZListEnabled
 * setting reports enabled.
 */
package com.zaldanor.launcher.activities

import alerts.AlertPosition
import kotlinx.coroutines.flow.FlowCollector

class GatedFlowCollector(
    private val collector: FlowCollector<AlertPosition>,
    private val activity: LauncherActivity,
) : FlowCollector<AlertPosition> {
    override suspend fun emit(value: AlertPosition) {
        // The check runs per value at emit time, and values arriving while disabled are dropped
        // rather than held back.
        if (activity.folderAppAZListEnabled.isEnabled()) {
            collector.emit(value)
        }
    }
}
