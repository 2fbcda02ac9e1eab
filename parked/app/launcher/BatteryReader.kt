/*
 * Turns a battery broadcast Intent into BatteryData and remembers the last parsed result, so
 * getLastBatteryState can return it without a new broadcast.
 */
package app.launcher

import android.content.Intent
import app.settings.BatteryData

object BatteryReader {

    private var lastBatteryState: BatteryData? = null

    fun Intent.parseBatteryIntent(): BatteryData {
        val status = getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1)
        val isCharging = status == android.os.BatteryManager.BATTERY_STATUS_CHARGING ||
                status == android.os.BatteryManager.BATTERY_STATUS_FULL
        val rawLevel = getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1)
        val scale = getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1)
        // The level is scaled to a 0–100 value. For example, level 45 on scale 50 gives 4500 / 50
        // = 90, and toInt truncates any fraction.
        val percent = ((rawLevel * 100.0f) / scale).toInt()
        return BatteryData(isCharging = isCharging, percent = percent).also {
            lastBatteryState = it
        }
    }

    fun getLastBatteryState(): BatteryData {
        // Returns a default BatteryData until parseBatteryIntent has run at least once.
        return lastBatteryState ?: BatteryData()
    }
}
