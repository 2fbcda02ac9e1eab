/*
 * Turns battery-changed broadcasts into a stream of BatteryData: DataBatteryUtils converts each
 * received intent, a default reading comes first, and repeated equal readings are dropped.
 */
package com.garberia.launcher.interactors

import android.content.Context
import android.content.Intent
import com.garberia.launcher.common.extensions.registerReceiverAsFlow
import com.garberia.launcher.interactors.utils.DataBatteryUtils
import com.garberia.launcher.values.BatteryData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A System Use Case that observes the battery state.
 */
class ObserveBatteryState @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Each call builds a new, unshared flow chain, unlike the shared date flow.
     */
    operator fun invoke(): Flow<BatteryData> {
        // onStart puts the default reading ahead of any broadcast, so collectors get a value at
        // once. distinctUntilChanged then skips any reading equal to the previous emission,
        // including that default.
        return context.registerReceiverAsFlow(Intent.ACTION_BATTERY_CHANGED)
            .map { intent -> with(DataBatteryUtils) { intent.getDataBattery() } }
            .onStart { emit(DataBatteryUtils.getDefaultDataBattery()) }
            .distinctUntilChanged()
    }

}
