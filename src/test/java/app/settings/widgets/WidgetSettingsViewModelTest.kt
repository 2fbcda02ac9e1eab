/*
 * Checks that widget changes made through WidgetSettingsViewModel are stored and read back by a
 * later view model. Each viewModel() call builds a fresh instance over the same Prefs,
 * launch-action repository and AppPreferences, so one instance reads the state, a second changes
 * it and a third shows what was stored. Collaborators the test never exercises come from unused, a
 * dynamic proxy whose every call returns one fixed answer.
 */
package app.settings.widgets

import android.app.Activity
import android.app.Application
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsLogger
import app.backup.AppLabelProvider
import app.backup.ClearStoredWeather
import app.backup.DateFormatController
import app.backup.DateFormatter
import app.backup.GetDateFormats
import app.backup.GetWidgetsSettingsLegacyPrefs
import app.backup.UpdateWidgetsSettingsLegacyPrefs
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.purchase.PurchaseManager
import app.selection.OpCode
import app.selection.SelectionResult
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.billing.purchase.PurchaseValidator
import com.garberia.launcher.data.weather.WeatherRepository
import com.garberia.launcher.interactors.GetHomeScreenSettingsImpl
import com.garberia.launcher.interactors.UpdateHomeScreenSettingsImpl
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.values.Product
import com.garberia.launcher.values.TimeWidgetSettings
import com.zaldanor.launcher.prefs.Prefs
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WidgetSettingsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Prefs.initialize must run before the Prefs instance is built.
     */
    private val prefs = Prefs.initialize(app).let { Prefs(app) }
    private val actions = LaunchAppActionRepository(PreferenceManager.getDefaultSharedPreferences(app))
    private val appPrefs = AppPreferences()

    /** A stand-in for collaborators this test does not reach: every call answers null. */
    private inline fun <reified T> unused(answer: Any? = null): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer } as T

    private fun viewModel(): WidgetSettingsViewModel {
        val formats = GetDateFormats(appPrefs)
        // Billing always reports no purchase: hasPurchasedPro is false, purchase does nothing and
        // queryPurchases returns an empty string.
        val billing = object : PurchaseManager() {
            override val billingClient = object : PurchaseValidator {
                override fun initialize() = Unit
                override fun hasPurchasedPro() = false
            }
            override suspend fun purchase(activity: Activity, purchaseRequest: Product.Id) = Unit
            override suspend fun queryPurchases(action: Product.Paid) = ""
        }
        return WidgetSettingsViewModel(GetHomeScreenSettingsImpl(prefs, actions), UpdateHomeScreenSettingsImpl(prefs, actions),
            ClearStoredWeather(unused<WeatherRepository>()), AppLabelProvider(unused<AppInfoManager>(emptyFlow<Any>()), ProviderHolder()),
            formats, GetWidgetsSettingsLegacyPrefs(appPrefs), UpdateWidgetsSettingsLegacyPrefs(appPrefs), unused<AnalyticsLogger>(),
            DateFormatController(formats, appPrefs), billing, DateFormatter(formats))
    }

    @Test
    fun widgetVisibilityAndTargetAppAreStoredAndReadBack() {
        val before = viewModel().getUiState().value.homeScreenSettings
        viewModel().apply {
            // Flips battery visibility from its stored value, so the check holds whatever that
            // default is.
            setBatteryEnabled(!before.batteryWidgetSettings.isVisible)
            // The selection result lists 42 as the chosen id for the clock widget.
            onAppSelected(SelectionResult(OpCode.WIDGET_CLOCK, OpCode.WIDGET_CLOCK.name, listOf(42)))
        }
        val after = viewModel().getUiState().value.homeScreenSettings
        assertEquals(!before.batteryWidgetSettings.isVisible, after.batteryWidgetSettings.isVisible)
        // Visibility stays as before, the second field becomes true and the third holds 42.
        assertEquals(TimeWidgetSettings(before.timeWidgetSettings.isVisible, true, 42), after.timeWidgetSettings)
    }
}
