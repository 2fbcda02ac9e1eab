/*
 * Produces a flow of today's unlock count paired with a target count. Date changes are collapsed
 * into day changes. For each new day, the repository's unlockCount is read once and becomes the
 * target. The day's count is then emitted from unlockCountFor first, followed by each value from
 * unlockChanges. A new day cancels the previous day's stream.
 */
package app.backup

import app.intents.ProviderHolder
import app.settings.DateData
import app.settings.UnlockCountForDate
import app.unlocks.UnlocksRepository
import app.util.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class ScreenUnlockStats(
    private val screenUnlocksRepository: UnlocksRepository,
    private val dispatchers: ProviderHolder,
    private val observeDateChanges: ObserveDateChanges,
) {

    /**
     * A cold wrapper that re-collects its source on every collect and pairs each Int with the
     * fixed target i.
     */
    private class UnlockCountFlow(
        private val flow: Flow<Int>,
        private val i: Int
    ) : Flow<UnlockCountForDate> {
        override suspend fun collect(collector: FlowCollector<UnlockCountForDate>) {
            flow.collect { unlockCount ->
                collector.emit(
                    UnlockCountForDate(
                        count = unlockCount,
                        targetCount = i
                    )
                )
            }
        }
    }

    private fun unlockFlowFor(
        date: DateData,
        i: Int
    ): Flow<UnlockCountForDate> = UnlockCountFlow(
        screenUnlocksRepository.unlockChanges(date.zonedDateTime).onStart {
            // onStart emits the stored count before any change events, so collectors get a value
            // at once; the query runs on the primary provider.
            withContext(dispatchers.getPrimaryProvider()) {
                screenUnlocksRepository.unlockCountFor(date.zonedDateTime)
            }.let { emit(it) }
        },
        i
    )

    fun observeDailyUnlocks(): Flow<UnlockCountForDate> {
        // Emissions whose dayOfYear matches the previous one are dropped, so several times within
        // one day start only one inner flow.
        return observeDateChanges.observe()
            .distinctUntilChanged { old, new -> old.zonedDateTime.dayOfYear == new.zonedDateTime.dayOfYear }
            .transformLatest { date ->

                val dailyCount = withContext(dispatchers.getPrimaryProvider()) {
                    screenUnlocksRepository.unlockCount(date.zonedDateTime)
                }

                // roundToInt rounds to the nearest Int, with halves going up: 12.5 gives 13.
                emitAll(
                    unlockFlowFor(
                        date,
                        dailyCount.toDouble().roundToInt()
                    )
                )
            }
            .catch { throwable ->
                // Cancellation of the collecting job is expected and not logged
                when {
                    // The match is on class-name text, so such exceptions are not logged; either
                    // way, catch completes the flow after the error.
                    throwable::class.java.name.contains("JobCancellationException") -> Unit
                    else -> Logger.error(throwable)
                }
            }
    }
}
