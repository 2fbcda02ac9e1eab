/*
 * Narrows the screen broadcast flow to ACTION_SCREEN_ON, so every emission is that action string
 * and other actions from the source flow are dropped.
 */
package app.backup

import android.content.Context
import android.content.Intent
import com.garberia.launcher.common.extensions.screenUnlockBroadcastAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Each time the screen turns on, for as long as the flow is collected.
 */
class ScreenOnObserver(private val context: Context) {
    operator fun invoke(): Flow<String> =
        context.screenUnlockBroadcastAsFlow().filter { it == Intent.ACTION_SCREEN_ON }
}
