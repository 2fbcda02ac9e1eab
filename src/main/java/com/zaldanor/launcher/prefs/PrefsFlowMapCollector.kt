/*
 * Ignores each SharedPreferences value it receives and forwards the same Prefs instance
 * downstream, once per upstream value.
 */
package com.zaldanor.launcher.prefs

import android.content.SharedPreferences

import kotlinx.coroutines.flow.FlowCollector

class PrefsFlowMapCollector(private val collector: FlowCollector<Prefs>, private val prefs: Prefs) :
    FlowCollector<SharedPreferences> {
    override suspend fun emit(value: SharedPreferences) {
        collector.emit(prefs)
    }
}
