package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [TripleTapFlow].
 *
 * Converts the incoming [GestureType] to a [Boolean] indicating whether
 * it was a [GestureType.TRIPLE_TAP] gesture.
 */
internal class TripleTapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<GestureType> {
    /**
     * Non-matching gestures still emit false, so a downstream consumer can react when the last
     * gesture stops being a triple-tap.
     */
    override suspend fun emit(value: GestureType) = collector.emit(value == GestureType.TRIPLE_TAP)
}
