/*
 * Schedules one reusable runnable on the main looper and emits into a shared flow when it fires.
 * restart and stop only add or remove that runnable.
 */
package util

import android.os.Handler
import android.os.Looper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Waits for typing in the app search to pause; when the search has narrowed to a single app and
 * no key has come for [IDLE_DELAY_MS], one idle event is emitted so that app can be launched.
 */
class AppLaunchIdleTimer @Inject constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * The same instance is posted and removed each time, which is what lets removeCallbacks cancel
     * it.
     */
    private val emitIdle = Runnable { events.tryEmit(Unit) }

    fun idleEvents(): Flow<Unit> = events

    /**
     * Every call cancels the pending countdown; a new one starts only for a single match.
     */
    fun restart(singleMatch: Boolean) {
        stop()
        // For example, keys at 0 and 400 ms with a single match emit once, at 1900 ms.
        if (singleMatch) handler.postDelayed(emitIdle, IDLE_DELAY_MS)
    }

    fun stop() = handler.removeCallbacks(emitIdle)

    companion object {
        const val IDLE_DELAY_MS = 1500L
    }
}
