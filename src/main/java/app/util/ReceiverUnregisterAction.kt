/*
 * Function object that unregisters a BroadcastReceiver from the given context, invoked from
 * intentFilterActionsFlow's awaitClose.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.Context

internal class ReceiverUnregisterAction(
    private val context: Context,
    private val receiver: BroadcastReceiver
) : () -> Unit {

    override fun invoke() {
        context.unregisterReceiver(receiver)
    }
}
