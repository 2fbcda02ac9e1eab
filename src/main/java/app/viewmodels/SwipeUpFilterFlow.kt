/*
 * Passes only SwipeUp actions from upstream. Nothing is read until collect runs, and each collect
 * reads upstream anew.
 */
package app.viewmodels

import app.settings.GestureAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps upstream and passes on only SwipeUp gestures; everything else, including null, is dropped.
 */
class SwipeUpFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SwipeUpFilterCollector(collector))
    }

    class SwipeUpFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Matching values reach downstream unchanged and in upstream order; exceptions from
            // either side propagate out of collect.
            if (value is GestureAction.SwipeUp) {
                downstream.emit(value)
            }
        }
    }

}
