/*
 * Turns an Intent carrying BatteryManager extras into BatteryData and remembers the latest result
 * as a fallback for callers.
 */
package com.garberia.launcher.interactors.utils

import android.content.Intent
import android.os.BatteryManager

import com.garberia.launcher.values.BatteryData

object DataBatteryUtils {
    private var lastKnownBattery: BatteryData? = null

    fun Intent.getDataBattery(): BatteryData {

        val isCharging: Boolean
        val charging: Boolean
        val usbCharge: Boolean

        val status = getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING
        usbCharge = status == BatteryManager.BATTERY_STATUS_FULL
        // Full status also counts as charging.
        isCharging = charging || usbCharge

        val level = getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Level becomes a truncated percentage: level 37 with scale 50 gives 74.
        val batteryLevel = (level * 100 / scale.toFloat()).toInt()

        return BatteryData(isCharging, batteryLevel).also { lastKnownBattery = it }
    }

    fun getDefaultDataBattery(): BatteryData = lastKnownBattery ?: BatteryData()
}
