/*
 * Forwards each list item, in order, to the given collector, suspending on every emission.
 */
package app.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

class ListEmitterOne {

    suspend fun create(flowCollector: FlowCollector<Any?>, items: List<Any?>) {
        flowCollector.emitAll(items.asFlow())
    }

}
