package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Forwards each call to every logger in the set, off the caller's thread, so callers return at
 * once.
 */
class AnalyticsFanout(
    private val analyticsLoggers: Set<AnalyticsLogger>,
) : AnalyticsLogger {
    // One call at a time, so every logger sees the calls in the order they were made
    private val scope =
        CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob())

    override fun customNotificationFiltered(isDecorated: Boolean) {
        // Launching on the single-threaded scope keeps this call ordered with log and
        // setUserProperty calls.
        scope.launch {
            analyticsLoggers.forEach {
                it.customNotificationFiltered(isDecorated)
            }
        }
    }

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later events still
     * go out.
     */
    override fun log(event: AnalyticsEvent, params: Map<String, Any?>?, forceLog: Boolean) {
        scope.launch {
            analyticsLoggers.forEach {
                it.log(event, params, forceLog)
            }
        }
    }

    override fun setUserProperty(key: String, value: Any?) {
        scope.launch {
            analyticsLoggers.forEach {
                it.setUserProperty(key, value)
            }
        }
    }
}
