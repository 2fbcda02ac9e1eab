/*
 * Clears stored screen-unlock data by running the repository's clear on the dispatcher provider's
 * primary context.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ClearScreenUnlocksData @Inject constructor(
    private val repository: ScreenUnlocksRepository,
    private val dispatchers: CoroutineContextProvider
) {
    suspend operator fun invoke() {
        // The caller suspends until clear completes on that context.
        withContext(dispatchers.primaryProvider) { repository.clear() }
    }
}
