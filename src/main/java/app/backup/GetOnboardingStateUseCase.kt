package app.backup

import app.launcher.util.batteryAndWifi
import app.prefs.AppPreferences
import app.settings.OnboardingState

class GetOnboardingStateUseCase(
    private val prefs: AppPreferences
) {
    /**
     * The result comes entirely from batteryAndWifi applied to the stored preferences.
     */
    fun getUnitSystem(): OnboardingState = batteryAndWifi(prefs)
}
