/*
 * Emits one Boolean downstream for each gesture type: true when it equals SWIPE_TOP, false for any
 * other.
 */
package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.FlowCollector

internal class SwipeTopCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<GestureType> {
    override suspend fun emit(value: GestureType) {
        downstream.emit(value == GestureType.SWIPE_TOP)
    }
}
