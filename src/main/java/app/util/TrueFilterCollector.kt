/*
 * Collector used by filterTrue that passes true values downstream and drops every false value.
 */
package app.util

import kotlinx.coroutines.flow.FlowCollector

internal class TrueFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
