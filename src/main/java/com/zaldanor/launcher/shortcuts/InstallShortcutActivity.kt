/*
 * Receives the platform's pin-shortcut confirmation intent and passes shortcut pin requests to an
 * injected background work service. It logs widget pin requests and other actions as unsupported,
 * then closes itself straight away.
 */
package com.zaldanor.launcher.shortcuts

import android.content.pm.LauncherApps
import android.os.Bundle
import androidx.core.app.JobIntentService
import timber.log.Timber
import javax.inject.Inject

class InstallShortcutActivity : BaseShortcutActivity() {

    @Inject
    lateinit var installShortcutJobIntentService: Class<out JobIntentService>;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.i("Received shortcut request: $intent")
        when (intent?.action) {
            LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT -> {
                // Work is queued on the application context so that it outlives this activity,
                // which finishes right after. 2020 is the job id that JobIntentService uses for
                // this service class.
                JobIntentService.enqueueWork(
                    this.applicationContext,
                    installShortcutJobIntentService,
                    2020,
                    intent
                );
            }

            LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET -> {
                Timber.w("App widget pinning is not supported")
            }

            else -> {
                Timber.e("Unsupported operation")
            }
        }

        finish()
    }

}
