/*
 * Exposes gesture settings to the settings screen and passes edits on to the interactors. On
 * creation it collects observeGestures in viewModelScope and wraps each emitted list in a UiModel.
 * The UiModel's shortcut flags depend only on whether the device API level is below Android P.
 * Gesture updates go to UpdateGesture, while app-launch targets are read and stored through
 * LaunchAppActionRepository.
 */
package com.garberia.launcher.settings.gestures

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garberia.launcher.common.extensions.requestKey
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.interactors.gestures.ObserveGestures
import com.garberia.launcher.interactors.gestures.UpdateGesture
import com.garberia.launcher.values.Gesture
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SettingsGesturesViewModel @Inject constructor(
    observeGestures: ObserveGestures,
    private val updateGesture: UpdateGesture,
    private val launchAppActionRepository: LaunchAppActionRepository,
) : ViewModel() {

    /**
     * Starts as null, so collectors see nothing until the first gesture list arrives.
     */
    private val _viewState = MutableStateFlow<UiModel?>(null)

    init {
        observeGestures()
            .onEach { gestures ->
                _viewState.value = UiModel(
                    gestures = gestures,
                    showDeviceAdminShortcut = Build.VERSION.SDK_INT < Build.VERSION_CODES.P,
                    showAccessibilityShortcut = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P,
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Looks up the app id stored under the gesture's requestKey.
     */
    fun getTargetAppInfoId(gesture: Gesture): Int =
        launchAppActionRepository.getTargetAppInfoId(gesture.requestKey)

    fun updateGesture(gesture: Gesture) {
        updateGesture.invoke(gesture)
    }

    fun updateTargetLaunchApp(selectionKey: String, appId: Int) {
        launchAppActionRepository.setTargetAppId(selectionKey, appId)
    }

    /**
     * Each access builds a new filtered flow. The null filter hides the initial state, and because
     * the source is a StateFlow, a new collector receives only the latest UiModel.
     */
    val viewState: Flow<UiModel>
        get() = _viewState.asStateFlow().filterNotNull()
}
