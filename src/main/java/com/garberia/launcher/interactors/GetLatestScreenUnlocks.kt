/*
 * Deprecated one-shot interactor that summarises screen unlocks for the current display day. It
 * takes that day from GetLatestDisplayDate. It then asks the repository for the day's unlock count
 * and the average over a time span, both on the primary dispatcher.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository
import com.garberia.launcher.values.ScreenUnlocksData
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Use observer version
 */
@Deprecated("Use observer version")
class GetLatestScreenUnlocks @Inject constructor(
  internal val screenUnlocksRepository: ScreenUnlocksRepository,
  private val getLatestDisplayDate: GetLatestDisplayDate,
  private val dispatchers: CoroutineContextProvider
) {

  suspend fun invoke(): ScreenUnlocksData = withContext(dispatchers.primaryProvider) {
    val reportForDay = getLatestDisplayDate.invoke().zonedDateTime
    // Both queries start before either is awaited, so they run concurrently; if one fails,
    // withContext cancels the other and rethrows.
    val countForDay = async { screenUnlocksRepository.getCountsForDate(reportForDay) }
    val avgCount = async { screenUnlocksRepository.getAverageUnlocksForTimeSpan(reportForDay) }
    // roundToInt rounds half up, so an average of 3.5 becomes 4; a NaN average would throw.
    ScreenUnlocksData(
      unlocksToday = countForDay.await(),
      averageUnlocks = avgCount.await().roundToInt()
    )
  }

}
