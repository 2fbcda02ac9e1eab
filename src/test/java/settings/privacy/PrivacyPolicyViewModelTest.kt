/*
 * Turns analytics off through PrivacyPolicyViewModel and checks both the next UI state and the
 * stored preferences: only the analytics flag may change. The applier and the loader share one
 * AppPreferences instance, so the view model's state and the prefs assertions see the same values.
 */
package settings.privacy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import app.settings2.PrivacyPolicyApplier
import app.settings2.PrivacyPolicyLoader
import com.garberia.launcher.interactors.Catalogue
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import policy.PrivacyPolicyState

@RunWith(AndroidJUnit4::class)
class PrivacyPolicyViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val catalogue = Catalogue(app)
    private val prefs = AppPreferences()

    @Test
    fun turningAnalyticsOffKeepsCrashReportingAndIsStored() {
        // FirebaseCrashlytics.getInstance() below needs the default FirebaseApp, so it is
        // initialised first.
        FirebaseApp.initializeApp(app)
        // Both start on, so a change to crash reporting would show in the assertions.
        prefs.analyticsAllowed = true
        prefs.crashlyticsAllowed = true
        val applier = PrivacyPolicyApplier(prefs, FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance())
        val vm = PrivacyPolicyViewModel(applier, catalogue.analytics, PrivacyPolicyLoader(prefs))

        vm.setAnalyticsEnabled(false)

        assertEquals(PrivacyPolicyState(analyticsEnabled = false, crashReportingEnabled = true), runBlocking { vm.getUiState().first() })
        assertEquals(false, prefs.analyticsAllowed)
        assertEquals(true, prefs.crashlyticsAllowed)
    }
}
