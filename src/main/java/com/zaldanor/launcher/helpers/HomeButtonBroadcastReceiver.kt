/*
 * Turns the system close-dialogs broadcast into a home-button callback below Android S. The
 * companion's register builds, registers and returns the receiver for the caller to unregister,
 * and onReceive passes only the home key reason to the listener.
 */
package com.zaldanor.launcher.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class HomeButtonBroadcastReceiver(private val onHomePressedListener: () -> Unit) :
    BroadcastReceiver() {

    companion object {
        private val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)

        fun register(
            context: Context,
            onHomePressedListener: () -> Unit
        ): HomeButtonBroadcastReceiver? {
            // From S upward nothing is registered and null comes back.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val receiver = HomeButtonBroadcastReceiver(onHomePressedListener)
                context.registerReceiver(receiver, filter)
                receiver
            } else {
                null
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
            // runCatching keeps listener exceptions from leaving onReceive.
            when (val reason = intent.getStringExtra("reason")) {
                "homekey" -> runCatching { onHomePressedListener() }
                // recentapps = Overview
                "recentapps" -> {
                }
                else -> {
                }
            }
        }
    }

}
