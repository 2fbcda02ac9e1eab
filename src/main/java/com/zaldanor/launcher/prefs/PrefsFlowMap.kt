/*
 * Adapts a SharedPreferences flow into a flow of one fixed Prefs object, emitting it once for each
 * upstream value through PrefsFlowMapCollector.
 */
package com.zaldanor.launcher.prefs

import android.content.SharedPreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsFlowMap(private val flow: Flow<SharedPreferences>, private val prefs: Prefs) :
    Flow<Prefs> {
    override suspend fun collect(collector: FlowCollector<Prefs>) =
        flow.collect(PrefsFlowMapCollector(collector, prefs))
}
