/*
 * BroadcastReceiver that pushes each received intent to a flow producer. trySend does not block,
 * and its result is ignored, so a full or closed channel silently drops the intent.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

internal class IntentForwardReceiver(
    private val producer: ProducerScope<Intent>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        producer.trySend(intent)
    }
}
