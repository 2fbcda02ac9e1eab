/*
 * Forwards gesture values from the upstream flow to the collector only while the app-list gesture
 * setting is on.
 */
package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow wrapper that passes values through only when allowGesturesOnAppList is enabled. */
class LockedEmitFlow(
    private val upstream: Flow<GestureType>,
    private val activity: LauncherActivity,
) : Flow<GestureType> {
    override suspend fun collect(collector: FlowCollector<GestureType>) {
        upstream.collect { value ->
            if (activity.prefs.allowGesturesOnAppList) {
                collector.emit(value)
            }
        }
    }
}
