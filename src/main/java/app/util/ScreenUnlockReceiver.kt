/*
 * Forwards each received broadcast's action string to the producer and skips intents whose action
 * is null. trySend drops values the channel cannot accept, and the context parameter is unused.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

internal class ScreenUnlockReceiver(
    private val producer: ProducerScope<String>
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        val intentAction = intent.action

        if (intentAction != null) {
            producer.trySend(intentAction)
        }
    }
}
