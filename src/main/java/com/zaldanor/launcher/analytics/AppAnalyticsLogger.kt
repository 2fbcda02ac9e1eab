/*
 * Sends each analytics call to every AnalyticsLogger in the injected set. Each call runs inside a
 * coroutine launched on a scope built from primaryProvider, so callers return without waiting for
 * any logger.
 */
package com.zaldanor.launcher.analytics

import app.intents.ProviderHolder
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppAnalyticsLogger @Inject constructor(
    coroutineDispatcher: ProviderHolder,
    private val analyticsLoggers: Set<@JvmSuppressWildcards AnalyticsLogger>,
) : AnalyticsLogger {
    /**
     * SupervisorJob keeps the scope alive after one launched coroutine fails, so later calls can
     * still launch.
     */
    private val scope = CoroutineScope(coroutineDispatcher.primaryProvider + SupervisorJob())

    override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) {
        scope.launch {
            // Inside one launch, an exception from a logger stops the loop, and the loggers after
            // it in the set are skipped for that call.
            analyticsLoggers.forEach { analyticsLogger ->
                analyticsLogger.log(event, params, forceLog)
            }
        }
    }

    override fun setUserProperty(key: String, value: Any?) {
        scope.launch {
            analyticsLoggers.forEach { analyticsLogger ->
                analyticsLogger.setUserProperty(key, value)
            }
        }
    }

    override fun customNotificationFiltered(isDecorated: Boolean) {
        scope.launch {
            analyticsLoggers.forEach { analyticsLogger ->
                analyticsLogger.customNotificationFiltered(isDecorated)
            }
        }
    }
}
