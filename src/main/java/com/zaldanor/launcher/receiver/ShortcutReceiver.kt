/*
 * Receives broadcasts and, only for the install-shortcut action, hands the intent to
 * InstallShortcutJobService as queued background work under job id 1000. Every received action is
 * logged first; a null intent or any other action is then ignored. An exception from enqueueing is
 * logged, along with whether the intent carries file descriptors, instead of escaping the
 * receiver.
 */
package com.zaldanor.launcher.receiver

import app.logging.Logger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.zaldanor.launcher.shortcuts.InstallShortcutJobService

class ShortcutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Logger.debug("ShortcutReceiver ${intent?.action}")
        if (intent == null) {
            return
        }
        if (intent.action == "com.android.launcher.action.INSTALL_SHORTCUT") {
            try {
                JobIntentService.enqueueWork(
                    context,
                    InstallShortcutJobService::class.java,
                    1000,
                    intent
                )
            } catch (err: Exception) {
                Logger.error(
                    err,
                    "Failed to enqueue work when receiving action to install shortcut! hasFileDescriptors=${intent.hasFileDescriptors()}"
                )
            }
        }
    }
}
