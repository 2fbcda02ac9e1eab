/*
 * Each collect call routes source through a fresh BooleanGatedCollector, so values reach
 * downstream only while isPro is true.
 */
package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanGatedFlow(
    private val source: Flow<Boolean>,
    private val activity: LauncherActivity,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanGatedCollector(collector, activity))
    }
}
