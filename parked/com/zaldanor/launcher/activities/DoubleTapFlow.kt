/*
 * Each collect call collects source through a fresh DoubleTapCollector, producing one Boolean per
 * emitted GestureType.
 */
package com.zaldanor.launcher.activities

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.settings.GestureType

class DoubleTapFlow(
    private val source: Flow<GestureType>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DoubleTapCollector(collector))
    }
}
