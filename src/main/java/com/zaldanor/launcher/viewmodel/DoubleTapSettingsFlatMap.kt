package com.zaldanor.launcher.viewmodel

import com.garberia.launcher.values.Gesture
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

// Emits every gesture of the list; double taps are picked out downstream.
internal suspend fun FlowCollector<Gesture>.emitDoubleTapSettings(items: List<Gesture>) {
    // An empty list completes without emitting; otherwise items are emitted in list order.
    emitAll(items.asFlow())
}
