/*
 * Passes each Boolean downstream unchanged, but only while the activity's billingManager reports
 * isPro.
 */
package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.FlowCollector

class BooleanGatedCollector(
    private val collector: FlowCollector<Boolean>,
    private val activity: LauncherActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Checked on every emission, so false values are also dropped while isPro is false.
        if (activity.billingManager.isPro()) {
            collector.emit(value)
        }
    }
}
