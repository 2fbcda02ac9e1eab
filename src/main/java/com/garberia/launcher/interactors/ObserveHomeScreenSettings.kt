/*
 * Exposes the preference store as a flow of HomeScreenSettings, converting it together with
 * LaunchAppActionRepository for each emission.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.interactors.extensions.toHomeScreenSettings
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.values.HomeScreenSettings
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A Use Case that allows:
 * - Retrieving the [HomeScreenSettings] data from [Prefs].
 */
class ObserveHomeScreenSettings @Inject constructor(
    private val prefs: Prefs,
    private val launchAppActionRepository: LaunchAppActionRepository) {

    operator fun invoke(): Flow<HomeScreenSettings> {
        // onStart emits settings read straight from prefs before asFlow's values arrive, so a
        // collector has a value at once. There is no distinctUntilChanged, so equal settings can
        // be emitted again.
        return prefs.asFlow()
            .map { it.toHomeScreenSettings(launchAppActionRepository) }
            .onStart { emit(prefs.toHomeScreenSettings(launchAppActionRepository)) }
    }
}
