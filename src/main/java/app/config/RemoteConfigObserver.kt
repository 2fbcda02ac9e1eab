/*
 * Logs each set of remote config keys reported as updated, from a coroutine on the observer's own
 * scope rather than one the caller owns.
 */
package app.config

import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Follows the remote config updates for the life of the app. The helper reads every value live,
 * so an update needs no copying; each activated key set is logged.
 */
class RemoteConfigObserver {
    /**
     * Nothing here cancels this scope, so a collection runs until the process ends. Because of
     * SupervisorJob, one collection failing doesn't cancel the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Each call launches another collector, so calling it twice logs every update twice.
     */
    fun observe(updates: Flow<Set<String>>) {
        updates
            .onEach { Logger.d("Remote config keys updated: $it") }
            .launchIn(scope)
    }
}
