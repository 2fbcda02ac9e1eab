/*
 * Tracks whether recent-app history exists and a one-shot event for the UI to act on. A clear
 * request picks an event from the cached flag; clearHistory resets the prefs, logs analytics and
 * drops the flag, and the UI calls dismissEvent once it has handled an event.
 */
package com.garberia.launcher.settings.privacy

import androidx.lifecycle.ViewModel
import app.settings2.DataPresenceChecker
import app.settings2.PrefsReset
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ClearRecentAppsViewModel(
    private val clearRecentAppsHistory: PrefsReset,
    hasRecentAppsHistory: DataPresenceChecker,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    /**
     * The presence check runs once, at construction, and only clearHistory changes the flag
     * afterwards, so history saved later is not reflected.
     */
    private val mutableUiState = MutableStateFlow(
        UiModel(
            hasRecentAppsHistory = hasRecentAppsHistory.hasSavedData(),
            event = UiEvent.EmptyEvent,
        ),
    )

    val uiState = mutableUiState.asStateFlow()

    fun dismissEvent() {
        mutableUiState.value = mutableUiState.value.copy(event = UiEvent.EmptyEvent)
    }

    fun clearHistory() {
        // Reset runs before logging and the state update, so if it throws, the flag stays true.
        clearRecentAppsHistory.reset()
        analyticsLogger.logEvent(AnalyticsEvent.CLEAR_RECENT_APP_DATA)
        mutableUiState.value =
            mutableUiState.value.copy(hasRecentAppsHistory = false, event = UiEvent.EmptyEvent)
    }

    fun onClearHistoryRequested() {
        // With no history, the confirmation event is skipped in favour of NoHistoryToClearEvent.
        if (!mutableUiState.value.hasRecentAppsHistory) {
            mutableUiState.value = mutableUiState.value.copy(event = UiEvent.NoHistoryToClearEvent)
            return
        }
        mutableUiState.value = mutableUiState.value.copy(event = UiEvent.ClearRecentAppsHistoryEvent)
    }

    sealed interface UiEvent {
        data object EmptyEvent : UiEvent {
            override fun toString(): String = "Empty"
        }

        data object ClearRecentAppsHistoryEvent : UiEvent {
            override fun toString(): String = "ClearRecentAppsHistory"
        }

        data object NoHistoryToClearEvent : UiEvent {
            override fun toString(): String = "NoHistoryToClear"
        }
    }

    data class UiModel(
        val hasRecentAppsHistory: Boolean,
        val event: UiEvent,
    )
}
