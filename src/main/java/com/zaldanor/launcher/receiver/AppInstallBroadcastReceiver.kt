/*
 * Turns the system's package broadcasts into queued work for AppChangeJobIntentService. onReceive
 * maps each of four platform actions to the matching action string from the services package.
 * getIntent packs that action and the package name into an explicit intent, and enqueueWork queues
 * it under one fixed job id. Any other action is ignored.
 */
package com.zaldanor.launcher.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.zaldanor.launcher.services.ACTION_PACKAGE_ADDED
import com.zaldanor.launcher.services.ACTION_PACKAGE_CHANGED
import com.zaldanor.launcher.services.ACTION_PACKAGE_REMOVED
import com.zaldanor.launcher.services.ACTION_PACKAGE_REPLACED
import com.zaldanor.launcher.services.AppChangeJobIntentService
import com.zaldanor.launcher.services.EXTRA_PACKAGE_NAME

import timber.log.Timber

/**
 * Install, update, remove receiver
 */
class AppInstallBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Job id for every package change; the service's own sync helper passes the same number,
         * 100, as a literal, so both enqueue under one id.
         */
        const val APP_CHANGE_JOB_ID = 100
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("broadcast fired ${intent?.action}")
        if (intent == null || context == null) return
        when (intent.action) {
            Intent.ACTION_PACKAGE_REPLACED -> {
                // The package name is the data URI's scheme-specific part, so
                // package:com.example.app gives com.example.app; a missing URI gives null.
                enqueueWork(
                    context,
                    getIntent(
                        context,
                        ACTION_PACKAGE_REPLACED,
                        intent.data?.schemeSpecificPart
                    )
                )
            }
            // The service's processAction has no branch for this action, so this work only logs
            // and returns.
            Intent.ACTION_PACKAGE_CHANGED -> {
                enqueueWork(
                    context,
                    getIntent(
                        context,
                        ACTION_PACKAGE_CHANGED,
                        intent.data?.schemeSpecificPart
                    )
                )
            }
            Intent.ACTION_PACKAGE_REMOVED -> {
                enqueueWork(
                    context,
                    getIntent(
                        context,
                        ACTION_PACKAGE_REMOVED,
                        intent.data?.schemeSpecificPart
                    )
                )
            }
            Intent.ACTION_PACKAGE_ADDED -> {
                enqueueWork(
                    context,
                    getIntent(
                        context,
                        ACTION_PACKAGE_ADDED,
                        intent.data?.schemeSpecificPart
                    )
                )
            }
        }
    }

    /**
     * A null package_name is still put as the extra; the service routes intents without a package
     * name to its shortcut path instead.
     */
    private fun getIntent(context: Context, action: String, package_name: String?) =
        Intent(context, AppChangeJobIntentService::class.java).apply {
            this.action = action
            putExtra(EXTRA_PACKAGE_NAME, package_name)
        }

    private fun enqueueWork(context: Context, intent: Intent) {
        JobIntentService.enqueueWork(
            context,
            AppChangeJobIntentService::class.java,
            APP_CHANGE_JOB_ID,
            intent
        )
    }
}
