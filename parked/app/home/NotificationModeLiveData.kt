/*
 * Streams the filter level from preference snapshots into n, on the injected io dispatcher, from
 * construction onward.
 */
package app.home

import androidx.lifecycle.C_2
import app.backup.PrefsSnapshotSource
import app.intents.ProviderHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class NotificationModeLiveData(
    observeNotificationFilterSettings: PrefsSnapshotSource,
    dispatchers: ProviderHolder
) : C_2() {
    private val scope =
        CoroutineScope(dispatchers.io + SupervisorJob())

    /**
     * distinctUntilChanged means n runs only when the level actually changes; repeated snapshots
     * with the same level, say 2 then 2, produce one call.
     */
    init {
        observeNotificationFilterSettings
            .observeSnapshots()
            .map { it.filterLevel }
            .distinctUntilChanged()
            .onEach { n(it) }
            // Job cancellation is not reported as an error.
            .catch { e -> if (!m9.m_2.O(e.javaClass.name, "JobCancellationException", false, 2, null)) V9.a_2.a.e(e) }
            .launchIn(scope)
    }
}
