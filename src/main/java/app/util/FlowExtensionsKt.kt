/*
 * Wraps a Boolean flow so its collectors receive only true values. Each collect runs the upstream
 * through a TrueFilterCollector.
 */
package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Boolean>.filterTrue(): Flow<Boolean> {
    return object : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@filterTrue.collect(TrueFilterCollector(collector))
        }
    }
}
