/*
 * Forwards gesture values from the upstream flow to the collector only while the notification
 * gesture setting is on.
 */
package com.zaldanor.launcher.activities

import app.settings.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow wrapper that passes values through only when allowGesturesOnNotifications is enabled. */
class GatedEmitFlow(
    private val upstream: Flow<GestureType>,
    private val activity: LauncherActivity,
) : Flow<GestureType> {
    override suspend fun collect(collector: FlowCollector<GestureType>) {
        upstream.collect { value ->
            if (activity.prefs.allowGesturesOnNotifications) {
                collector.emit(value)
            }
        }
    }
}
