/*
 * Streams unlock counts for the current day paired with a rounded average, restarting on each new
 * day from the date-change flow. Per day, the average is fetched once on the primary dispatcher,
 * then the repository's flow for that date is followed until the next day replaces it.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository
import com.garberia.launcher.values.DateData
import com.garberia.launcher.values.ScreenUnlocksData
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class ObserveScreenUnlocks @Inject constructor(
    private val screenUnlocksRepository: ScreenUnlocksRepository,
    private val dispatchers: CoroutineContextProvider,
    private val observeDateChanges: ObserveDateChanges
) {

    operator fun invoke(): Flow<ScreenUnlocksData> =
        observeDateChanges()
            .distinctUntilChanged { old, new -> old.zonedDateTime.dayOfYear == new.zonedDateTime.dayOfYear } //don't emit same data
            .transformLatest {
                val average = withContext(dispatchers.primaryProvider){
                    screenUnlocksRepository.getAverageUnlocksForTimeSpan(it.zonedDateTime)
                }
                // roundToInt rounds half up, so an average of 4.5 becomes 5.
                emitAll(getScreenUnlocksFlow(it, average.roundToInt()))
            }
            .catch {
                // Cancellation is logged as a warning and other errors as errors; either way the
                // flow then completes without further emissions.
                if (it.javaClass.name.contains("JobCancellationException")) {
                    Timber.w(it)
                } else {
                    Timber.e(it)
                }
            }

    private fun getScreenUnlocksFlow(dateData: DateData, averageUnlocks: Int): Flow<ScreenUnlocksData> =
        screenUnlocksRepository.observeScreenUnlocksForDate(dateData.zonedDateTime)
            .onStart {
                val result = withContext(dispatchers.primaryProvider){
                    screenUnlocksRepository.getCountsForDate(dateData.zonedDateTime)
                }
                emit(result)
            }
            .map {
                // Every count for the day is paired with the same average.
                ScreenUnlocksData(
                    it, averageUnlocks
                )
            }
}
