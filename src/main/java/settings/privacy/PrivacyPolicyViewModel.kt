/*
 * Holds the privacy settings state for the screen and writes each change back out. The constructor
 * loads the stored policy once into a state flow, and getUiState filters out the initial null so
 * collectors only see loaded state. Each setter logs an on or off event, copies the current state
 * with one flag changed, and applies a full PrivacyPolicy built from that copy.
 */
package settings.privacy

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.privacy.PrivacyPolicy
import app.settings2.PrivacyPolicyApplier
import app.settings2.PrivacyPolicyLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import policy.PrivacyPolicyState

internal class PrivacyPolicyViewModel(
    private val updatePrivacyPolicy: PrivacyPolicyApplier,
    private val analyticsLogger: AnalyticsLogger,
    getPrivacyPolicy: PrivacyPolicyLoader,
) : ViewModel() {

    /**
     * Returns a fixed string that does not depend on the loaded policy.
     */
    fun getPrivacyPolicyUrl() = "https://launcher.example/privacy-policy.html"

    /**
     * This declaration must stay above the init block, because Kotlin runs initializers in textual
     * order and init writes to this field.
     */
    private val _uiState = MutableStateFlow<PrivacyPolicyState?>(null)
    fun getUiState(): Flow<PrivacyPolicyState> {
        return _uiState.asStateFlow().filterNotNull()
    }

    init {
        // load runs synchronously on whichever thread constructs the ViewModel.
        val privacyPolicy = getPrivacyPolicy.load()
        _uiState.value = PrivacyPolicyState(
            analyticsEnabled = privacyPolicy.analyticsEnabled,
            crashReportingEnabled = privacyPolicy.crashReportingEnabled,
        )
    }

    fun setAnalyticsEnabled(enabled: Boolean) {
        val analyticsEvent = if (enabled) {
            AnalyticsEvent.ANALYTICS_SETTINGS_ON
        } else {
            AnalyticsEvent.ANALYTICS_SETTINGS_OFF
        }
        // The event is logged before the null check below, so it is recorded even if no state
        // exists.
        analyticsLogger.log(analyticsEvent)
        // If the state is null, copy yields null, also is skipped and nothing is applied.
        // Otherwise both flags are written, so turning analytics on while crash reporting is off
        // applies (true, false).
        _uiState.value = _uiState.value?.copy(
            analyticsEnabled = enabled,
        )?.also {
            updatePrivacyPolicy.apply(
                privacyPolicy = PrivacyPolicy(
                    analyticsEnabled = enabled,
                    crashReportingEnabled = it.crashReportingEnabled,
                )
            )
        }
    }

    fun setCrashReportingEnabled(enabled: Boolean) {
        val analyticsEvent = if (enabled) {
            AnalyticsEvent.CRASH_REPORTING_SETTINGS_ON
        } else {
            AnalyticsEvent.CRASH_REPORTING_SETTINGS_OFF
        }
        analyticsLogger.log(analyticsEvent)
        // This mirrors setAnalyticsEnabled. The untouched analytics flag is taken from the current
        // state, so each apply carries both flags.
        _uiState.value = _uiState.value?.copy(
            crashReportingEnabled = enabled,
        )?.also {
            updatePrivacyPolicy.apply(
                privacyPolicy = PrivacyPolicy(
                    analyticsEnabled = it.analyticsEnabled,
                    crashReportingEnabled = enabled,
                )
            )
        }
    }
}
