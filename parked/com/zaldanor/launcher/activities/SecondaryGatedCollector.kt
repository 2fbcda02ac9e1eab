/*
 * Forwards each AlertPosition unchanged, but only while folderAppAZListEnabled reports isAvailable
 * rather than isEnabled.
 */
package com.zaldanor.launcher.activities

import alerts.AlertPosition
import kotlinx.coroutines.flow.FlowCollector

class SecondaryGatedCollector(
    private val collector: FlowCollector<AlertPosition>,
    private val activity: LauncherActivity,
) : FlowCollector<AlertPosition> {
    override suspend fun emit(value: AlertPosition) {
        // The check runs separately for every value, and a value arriving while unavailable is
        // discarded, not queued.
        if (activity.folderAppAZListEnabled.isAvailable()) {
            collector.emit(value)
        }
    }
}
