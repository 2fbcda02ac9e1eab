/*
 * Keeps only SwipeDown actions from a gesture stream by collecting upstream through
 * SwipeDownFilterCollector whenever this flow is collected.
 */
package app.viewmodels

import app.settings.GestureAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps upstream and passes on only SwipeDown gestures; everything else, including null, is
 * dropped silently.
 */
class SwipeDownFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SwipeDownFilterCollector(collector))
    }

    class SwipeDownFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // A type test, not equality, so every SwipeDown instance passes with its own data
            // intact.
            if (value is GestureAction.SwipeDown) {
                downstream.emit(value)
            }
        }
    }

}
