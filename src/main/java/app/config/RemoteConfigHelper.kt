/*
 * Callers trigger fetchAndActivate, then can watch getStatusFlow for how the fetch went.
 * getUpdatesFlow emits sets of key names, the shape that RemoteConfigObserver.observe accepts. The
 * getters give typed values, with booleans for switches and strings, a Long or settings objects
 * for the rest.
 */
package app.config

import app.settings.OnboardingFirstTimeSettings
import app.settings.OnboardingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The remote config values the app reads, with the fetch state and the keys each activation
 * changed.
 */
interface RemoteConfigHelper {
    enum class FetchStatus { NOT_READY, FETCHED_AND_ACTIVATED, FAILED }

    fun getNotificationPackageExceptions(): String
    fun isNotificationCategoryOverridesEnabled(): Boolean
    fun isOnboardingGuidedTourEnabled(): Boolean
    fun getPaywallRestoreStepsUrl(): String
    fun fetchAndActivate()
    fun getOnboardingSettings(): OnboardingFirstTimeSettings
    fun isJoinBetaTeamOpen(): Boolean
    fun getNotificationFilterCategoryOverrides(): String
    fun isNotificationEventReportingEnabled(): Boolean
    fun isFeatureTipJar(): Boolean
    fun getOnboardingTreatment(): OnboardingMode
    /**
     * Being a StateFlow, it always holds one FetchStatus, so a new collector gets the current
     * state at once.
     */
    fun getStatusFlow(): StateFlow<FetchStatus>
    fun getNotificationHintThreshold(): Long
    fun getUpdatesFlow(): Flow<Set<String>>
}
