/*
 * Refreshes stored screen unlock data for a date range, running the repository update on the
 * primary dispatcher and logging any failure instead of throwing it.
 */
package app.backup

import app.intents.ProviderHolder
import app.settings.DateData
import app.unlocks.ScreenUnlocksRepository
import app.util.logFailure
import kotlinx.coroutines.withContext

class DisplayDateRefresher(
    private val getLatestDisplayDate: GetLatestDisplayDate,
    private val screenUnlocksRepository: ScreenUnlocksRepository,
    private val dispatchers: ProviderHolder,
) {

    /**
     * When date is omitted, GetLatestDisplayDate is asked again on each call; days defaults to
     * one.
     */
    suspend fun refreshLatestDisplayDate(
        date: DateData = getLatestDisplayDate.getDate(),
        days: Int = 1
    ) {
        runCatching {
            withContext(dispatchers.primaryProvider) {
                screenUnlocksRepository.updateUnlocks(date.value, days)
            }
        }.logFailure()
    }
}
