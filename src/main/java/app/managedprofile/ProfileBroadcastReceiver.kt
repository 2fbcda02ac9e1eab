/*
 * Builds one filter from all the given actions and registers itself; each received intent goes to
 * the constructor's callback, and the context is dropped.
 */
package app.managedprofile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Hands each received profile broadcast to onReceive.
 */
class ProfileBroadcastReceiver(private val onReceive: (Intent) -> Unit) : BroadcastReceiver() {

    fun register(context: Context, vararg actions: String) {
        val filter = IntentFilter().apply { actions.forEach(::addAction) }
        // Not exported, so other apps cannot send broadcasts to it.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onReceive(context: Context, intent: Intent) {
        onReceive(intent)
    }
}
