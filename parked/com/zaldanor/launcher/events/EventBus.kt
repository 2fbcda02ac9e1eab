/*
 * Fans out any event object to every open subscription of one shared broadcast channel. Send
 * returns at once while a coroutine delivers the event.
 */
package com.zaldanor.launcher.events

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.filter
import kotlinx.coroutines.channels.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class EventBus() {

    companion object {
        val default = EventBus()
    }

    /**
     * With capacity 1, a delivery suspends while any subscriber still holds an unread event.
     */
    private val channel: BroadcastChannel<Any?> = BroadcastChannel(1)

    fun send(event: Any, context: CoroutineContext = EmptyCoroutineContext) {
        // Each send runs in its own coroutine, so delivery order is not guaranteed to match call
        // order.
        GlobalScope.launch(context) {
            channel.send(event)
        }

    }

    fun subscribe(): ReceiveChannel<Any?> {
        return channel.openSubscription()
    }

    private inline fun <reified T> subscribeToEvent(): ReceiveChannel<T> {
        return subscribe().filter { it is T }.map { it as T }
    }
}
