/*
 * Counts screen-on events as unlocks, reading events from the context's screen unlock flow. Only
 * screen-on events pass, and only while the preference allows counting. Each one updates the
 * screen count and then logs an unlock analytics event. Collection starts only when register is
 * called, and each call starts another collector.
 */
package app.backup

import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.util.Logger
import app.util.screenUnlockFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ScreenUnlockDetector(
    private val context: Context,
    private val analyticsLogger: AnalyticsLogger,
    private val updateScreenCount: UpdateScreenCount,
    private val prefs: AppPreferences,
    dispatchers: ProviderHolder,
) {

    /**
     * SupervisorJob keeps one failed collector from cancelling the scope, so later register calls
     * can still launch.
     */
    private val scope = CoroutineScope(dispatchers.getPrimaryProvider() + SupervisorJob())

    fun register() {
        context.screenUnlockFlow()
            .onStart {
                Logger.info("Registering the unlock receiver...")
            }
            .filter {
                Logger.debug("Received $it")
                // The preference is read for every event, so changing it takes effect without
                // registering again.
                it == Intent.ACTION_SCREEN_ON && prefs.allowUnlocksCounting
            }
            .onEach {
                Logger.info("Screen turned on")
                // The count is updated before the event is logged; if update throws, nothing is
                // logged and this collection ends.
                updateScreenCount.update()
                analyticsLogger.logEvent(AnalyticsEvent.DEVICE_UNLOCK)
            }.launchIn(scope)
    }
}
