/*
 * Function object run from screenUnlockFlow's awaitClose. It logs at info level, then unregisters
 * the receiver from the context that registered it.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import app.logging.Logger

internal class ScreenUnlockUnregisterAction(
    private val context: Context,
    private val receiver: BroadcastReceiver
) : () -> Unit {

    override fun invoke() {
        Logger.info("Unregistering screen unlock receiver...")

        context.unregisterReceiver(receiver)
    }
}
