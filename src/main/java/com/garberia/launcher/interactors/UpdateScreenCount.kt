/*
 * Adds to the screen unlock count for a date through the repository. The work runs on the primary
 * dispatcher, and any failure is logged instead of thrown.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.extensions.logException
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository
import com.garberia.launcher.values.DateData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

@Singleton
class UpdateScreenCount @Inject constructor(
    private val getLatestDisplayDate: GetLatestDisplayDate,
    private val screenUnlocksRepository: ScreenUnlocksRepository,
    private val dispatchers: CoroutineContextProvider
) {
    /**
     * Default arguments are evaluated on each call, so omitting dateData reads the latest display
     * date at that moment. count defaults to one unlock.
     */
    suspend operator fun invoke(
        dateData: DateData = getLatestDisplayDate(),
        count: Int = 1
    ) {
        runCatching {
            withContext(dispatchers.primaryProvider) {
                screenUnlocksRepository.updateScreenCount(
                    zonedDateTime = dateData.zonedDateTime,
                    defaultCount = count
                )
            }
        }.logException()
    }
}
