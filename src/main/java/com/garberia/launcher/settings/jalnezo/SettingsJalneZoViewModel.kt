/*
 * Holds a settings screen's state in a state flow, seeded from prefs when created and then changed
 * by copy from the unlock-data observer, the onboarding acknowledgement and the counting toggle.
 * Each setter writes prefs before the flow, so a recreated model starts from the same values.
 * Deleting data runs in viewModelScope and only logs failures; the has-no-data flag changes only
 * when the observer emits.
 */
package com.garberia.launcher.settings.jalnezo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garberia.launcher.common.extensions.logException
import com.garberia.launcher.interactors.ClearScreenUnlocksData
import com.garberia.launcher.interactors.ObserveScreenUnlocksData
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsJalneZoViewModel @Inject constructor(
    private val prefs: Prefs,
    observeScreenUnlocksData: ObserveScreenUnlocksData,
    private val clearScreenUnlocksData: ClearScreenUnlocksData,
) : ViewModel() {

    private val _viewState = MutableStateFlow<UiModel?>(null)

    init {
        // hasNoUnlocksData starts true until the observer first emits; an emission of true turns
        // it to false.
        _viewState.value = UiModel(
            showFirstView = !prefs.pushDownJalneZoSettings,
            canCollectUnlocksData = prefs.allowUnlocksCounting,
            hasNoUnlocksData = true,
        )

        observeScreenUnlocksData().onEach { hasUnlocksData ->
            _viewState.value = _viewState.value?.copy(
                hasNoUnlocksData = !hasUnlocksData,
            )
        }.catch { error ->
            if (error.javaClass.name.contains("JobCancellationException")) {
                Timber.w(error)
            } else {
                Timber.e(error)
            }
        }.launchIn(viewModelScope)
    }

    fun getViewState(): Flow<UiModel> = _viewState.asStateFlow().filterNotNull()

    fun onboardingAcknowledged() {
        prefs.pushDownJalneZoSettings = true
        _viewState.value = _viewState.value?.copy(
            showFirstView = false,
        )
    }

    fun toggleScreenUnlockCounting(value: Boolean) {
        prefs.allowUnlocksCounting = value
        _viewState.value = _viewState.value?.copy(canCollectUnlocksData = value)
    }

    fun deleteScreenUnlocksData() {
        viewModelScope.launch {
            // Failures are only logged and are never reflected in the view state.
            runCatching {
                clearScreenUnlocksData()
            }.logException()
        }
    }
}
