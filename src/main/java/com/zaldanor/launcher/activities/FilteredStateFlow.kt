/*
 * Forwards launch states from upstream in their original order and skips every value equal to
 * Uninitialized.
 */
package com.zaldanor.launcher.activities

import app.viewmodels.LauncherViewModel.LaunchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow wrapper that filters out [LaunchState.Uninitialized] emissions. */
class FilteredStateFlow(
    private val upstream: Flow<LaunchState>,
) : Flow<LaunchState> {
    override suspend fun collect(collector: FlowCollector<LaunchState>) {
        upstream.collect { value ->
            if (value != LaunchState.Uninitialized) {
                collector.emit(value)
            }
        }
    }
}
