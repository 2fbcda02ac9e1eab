/*
 * Checks that onboarding progress only changes between startIfNotStarted and markCompleted, and
 * that a new view model over the same preferences reads back the stored state.
 */
package app.onboarding2

import com.zaldanor.launcher.prefs.Prefs
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.backup.GetOnboardingStateUseCase
import app.backup.UpdateOnboardingStateUseCase
import app.prefs.AppPreferences
import app.settings.OnboardingState
import app.settings.OnboardingStep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OnboardingFlowViewModelTest {
    private val prefs = AppPreferences().also {
        Prefs.initialize(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()))
    }

    /**
     * Each call builds a new view model over the shared prefs, so a fresh instance shows only what
     * was stored.
     */
    private fun flow() = OnboardingFlowViewModel(GetOnboardingStateUseCase(prefs), UpdateOnboardingStateUseCase(prefs))

    @Test
    fun stepsMoveOnlyWhileInProgressAndAreStored() {
        val flow = flow()
        flow.updateProgress(2)
        assertEquals(OnboardingState(), flow.currentState())
        flow.startIfNotStarted()
        flow.updateProgress(2)
        flow.updateProgress(-1)
        flow.updateProgress(3)
        flow.markCompleted()
        flow.updateProgress(4)
        // 3 is the last progress set before markCompleted; the 4 sent afterwards is not kept.
        assertEquals(OnboardingState(OnboardingStep.COMPLETED, 3), flow().currentState())
    }
}
