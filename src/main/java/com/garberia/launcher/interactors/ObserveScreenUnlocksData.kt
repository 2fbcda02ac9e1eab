/*
 * Exposes the repository's flow of whether any unlock data exists, unchanged, as a callable use
 * case.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveScreenUnlocksData @Inject constructor(
    private val repository: ScreenUnlocksRepository
) {

    operator fun invoke(): Flow<Boolean> = repository.observeHasData()
}
