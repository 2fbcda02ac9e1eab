package app.viewmodels

import V9.a_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import data.NotificationRepository
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import app.notification.NotificationInfo
import onboarding.GuidedTourStep
import app.onboarding.GuidedTourSteps
import remoteconfig.RemoteConfigHelper
import app.settings.OnboardingState
import settings.ResolveMode

class LauncherViewModel(
    private val notificationRepository: NotificationRepository,
    private val overlayPermissionChecker: OverlayPermissionChecker,
    private val appMatcher: AppMatcher,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val prefsDataStore: PrefsDataStore,
) : ViewModel() {

    private val guidedTourPrefs: Flow<GuidedTourPrefs> = prefsDataStore.appPreferences
        .map { prefs ->
            GuidedTourPrefs(
                prefs.introOnboardingStepOne,
                prefs.guidedTourEligible,
                prefs.guidedTourFinished,
                prefs.guidedTourStepIndex,
            )
        }

    // Re-checks the overlay permission whenever the onboarding mode changes
    private val overlayPermissionGranted: Flow<Boolean> = prefsDataStore.onboardingMode
        .map { overlayPermissionChecker.isGranted() }

    // Falls back to "matched" when app matching fails or times out
    private val appsMatched: Flow<Boolean> = appMatcher.matchedPackages
        .onStart { emit(emptySet()) }
        .map { appMatcher.isMatched() }
        .catch { e ->
            if (e is TimeoutCancellationException) {
                a_2.a.s("App matching timed out after 7.5 seconds!")
            } else {
                a_2.a.e(e)
            }
            // Emitting true completes the flow after an error, so the guided tour is not blocked
            // by matching, but later matcher updates are no longer seen.
            emit(true)
        }

    val hiddenPackages: LiveData<Set<String>> = prefsDataStore.hiddenPackages
        .onStart { emit(emptySet()) }
        .retry { e ->
            a_2.a.e(e)
            // Returning true retries on every error with no limit; each failure is logged, and
            // LiveData observers keep the last value they received, or the empty set from onStart.
            true
        }
        .asLiveData()

    val notifications: LiveData<List<NotificationInfo>> = notificationRepository.notifications
        .catch { e ->
            a_2.a.e(e)
            // After an error the list becomes empty and the flow completes, so no further
            // notifications arrive.
            emit(emptyList())
        }
        .asLiveData()

    val remoteConfigStatus: LiveData<RemoteConfigHelper.Status> = remoteConfigHelper.status
        .catch { e ->
            if (e is TimeoutCancellationException) {
                a_2.a.s("Remote config fetch and activate timed out after 7.5 seconds!")
            } else {
                a_2.a.e(e)
            }
            // Emitting NOT_READY after an error means the failure is logged, then dropped by the
            // filter below.
            emit(RemoteConfigHelper.Status.NOT_READY)
        }
        .onEach { status ->
            when (status) {
                RemoteConfigHelper.Status.NOT_READY ->
                    a_2.a.s("Remote config not initialized in time, falling back to app defaults")
                RemoteConfigHelper.Status.FAILED ->
                    a_2.a.d("Remote config failure")
                RemoteConfigHelper.Status.CACHED ->
                    a_2.a.q("Cached remote config settings ready!")
                RemoteConfigHelper.Status.FETCHED_AND_ACTIVATED ->
                    a_2.a.q("Remote config settings ready!")
            }
        }
        .filter { it != RemoteConfigHelper.Status.NOT_READY }
        .asLiveData()

    val resolveMode: LiveData<ResolveMode> = combine(
        overlayPermissionGranted,
        prefsDataStore.onboardingState,
    ) { granted, onboardingState ->
        if (granted && onboardingState is OnboardingState.Completed) {
            ResolveMode.OverlayBypass
        } else {
            ResolveMode.LegacyPushdown
        }
    }.asLiveData()

    /**
     * combine emits nothing until each of the five sources has emitted at least once.
     */
    val guidedTourUiState: LiveData<GuidedTourUiState> = combine(
        guidedTourPrefs,
        overlayPermissionGranted,
        prefsDataStore.onboardingState,
        appsMatched,
        UiStateManager.isPaused,
    ) { prefs, permissionGranted, onboardingState, matched, isPaused ->
        val stepIndex = prefs.guidedTourStepIndex.coerceIn(0, GuidedTourSteps.lastStepIndex)
        // The tour shows only when every condition holds; any single false hides it and sets step
        // to null.
        val showGuidedTour = prefs.guidedTourEligible &&
            prefs.introOnboardingStepOne &&
            !prefs.guidedTourFinished &&
            !isPaused &&
            permissionGranted &&
            onboardingState is OnboardingState.Completed &&
            matched
        GuidedTourUiState(
            showGuidedTour,
            stepIndex,
            if (showGuidedTour) GuidedTourSteps.steps[stepIndex] else null,
        )
    }.asLiveData()

    fun removeNotification(notification: NotificationInfo) {
        // The launch runs in viewModelScope, so a removal still in progress is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            a_2.a.a(
                "Removing notification [$notification] success - " +
                    notificationRepository.remove(notification),
            )
        }
    }

    private data class GuidedTourPrefs(
        val introOnboardingStepOne: Boolean,
        val guidedTourEligible: Boolean,
        val guidedTourFinished: Boolean,
        val guidedTourStepIndex: Int,
    )

    data class GuidedTourUiState(
        val showGuidedTour: Boolean,
        val stepIndex: Int,
        val step: GuidedTourStep?,
    )
}
