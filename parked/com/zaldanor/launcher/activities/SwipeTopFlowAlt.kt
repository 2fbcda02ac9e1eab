/*
 * Collects the gesture flow through a SwipeTopFlowAltCollector, so the caller gets one Boolean per
 * upstream value, true only for SWIPE_TOP.
 */
package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SwipeTopFlowAlt(
    private val upstream: Flow<GestureType>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SwipeTopFlowAltCollector(collector))
    }
}
