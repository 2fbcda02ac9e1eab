/*
 * Turns battery-changed broadcasts into a stream of parsed battery readings, seeded with the last
 * known state, with consecutive equal readings dropped.
 */
package app.backup

import android.content.Context
import android.content.Intent
import app.launcher.BatteryReader
import app.settings.BatteryData
import app.util.intentFilterActionsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class BatteryFlow(private val context: Context) {

    fun batteryStatus(): Flow<BatteryData> {
        return context.intentFilterActionsFlow(
            Intent.ACTION_BATTERY_CHANGED
        ).map { intent ->
            BatteryReader.parseBatteryIntent(intent)
        }
            .onStart {
                // Gives each collector a value before any broadcast arrives; a first broadcast
                // equal to it is dropped below.
                emit( BatteryReader.lastBatteryState )
            }
            .distinctUntilChanged()
    }
}
