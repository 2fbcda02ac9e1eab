/*
 * Counts screen-on events. The context's screen broadcasts become a flow, which keeps only
 * ACTION_SCREEN_ON while prefs allow unlock counting. For each kept event it updates the screen
 * count and then logs a device-unlock analytics event. Collection runs in a scope owned by this
 * singleton, not by the caller of invoke.
 */
package com.garberia.launcher.interactors

import android.content.Context
import android.content.Intent
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.screenUnlockBroadcastAsFlow
import com.zaldanor.launcher.prefs.Prefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

@Singleton
class RegisterScreenUnlockCounting @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val analyticsLogger: AnalyticsLogger,
    private val updateScreenCount: UpdateScreenCount,
    private val prefs: Prefs,
    dispatchers: CoroutineContextProvider,
) {
    /**
     * SupervisorJob stops one failed collector from cancelling the scope, so later invoke calls
     * can still launch in it.
     */
    private val scope = CoroutineScope(dispatchers.primaryProvider + SupervisorJob())

    fun invoke() {
        context.screenUnlockBroadcastAsFlow()
            .onStart { Timber.v("Registering the unlock receiver...") }
            .filter {
                Timber.d("Received $it")
                // The preference is read on every event, so toggling it applies without
                // registering again.
                it == Intent.ACTION_SCREEN_ON && prefs.allowUnlocksCounting
            }
            .onEach {
                Timber.v("Screen turned on")
                updateScreenCount()
                analyticsLogger.log(AnalyticsEvents.DEVICE_UNLOCK)
            }
            .launchIn(scope)
    }
}
