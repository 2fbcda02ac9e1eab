/*
 * Checks HomeScreenSettingsViewModel over real Prefs. Its setters store values that a separate
 * GetHomeScreenSettingsImpl and a newly built view model both read back, and the status bar and
 * clock toggles are saved. Pro-only settings stay locked for a user without pro, and each locked
 * tap is logged. viewModel builds every dependency afresh, so a second call shows only what the
 * first one stored.
 */
package com.garberia.launcher.settings.homescreen

import android.app.Application
import android.net.ConnectivityManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.billing2.ProductPurchaser
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.purchase.PurchaseService
import backup.GetHomeScreenSettingsLegacyPrefs
import backup.UpdateHomeScreenSettingsLegacyPrefs
import com.garberia.launcher.billing.purchase.RevenueCatPurchaseValidator
import com.garberia.launcher.billing.revenuecat.PurchasesApi
import com.garberia.launcher.interactors.GetHomeScreenSettingsImpl
import com.garberia.launcher.interactors.ObserveNetworkConnectivity
import com.garberia.launcher.interactors.UpdateHomeScreenSettingsImpl
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.values.Alignment
import com.revenuecat.purchases.Purchases
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.util.IsOnlineImpl
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeScreenSettingsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = run { Prefs.initialize(app); Prefs.clear(); Prefs(app) }
    /**
     * Only PRO_UPGRADE_TAPPED params are kept, so the list records which locked setting each tap
     * came from.
     */
    private val events = mutableListOf<Map<String, Any?>?>()
    private val analytics = object : AnalyticsLogger {
        override fun log(event: AnalyticsEvent, params: Map<String, Any?>?, forceLog: Boolean) { if (event == AnalyticsEvent.PRO_UPGRADE_TAPPED) events += params }
        override fun setUserProperty(key: String, value: Any?) = Unit
        override fun customNotificationFiltered(isDecorated: Boolean) = Unit
    }

    private fun viewModel(): HomeScreenSettingsViewModel {
        val get = GetHomeScreenSettingsImpl(prefs, LaunchAppActionRepository(PreferenceManager.getDefaultSharedPreferences(app)))
        val update = UpdateHomeScreenSettingsImpl(prefs, LaunchAppActionRepository(PreferenceManager.getDefaultSharedPreferences(app)))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val api = PurchasesApi(ObserveNetworkConnectivity(connectivity, IsOnlineImpl(connectivity), ProviderHolder()), prefs, analytics, ProviderHolder())
        Purchases.proxyURL = URL("http://localhost:1/") // the RevenueCat back end is not reachable here
        val billing = ProductPurchaser(RevenueCatPurchaseValidator(api, prefs), PurchaseService.configure(app), analytics, ProviderHolder())
        return HomeScreenSettingsViewModel(get, GetHomeScreenSettingsLegacyPrefs(AppPreferences()), update,
            UpdateHomeScreenSettingsLegacyPrefs(AppPreferences()), billing, analytics)
    }

    @Test
    fun aChangedSettingIsStoredAndReadBack() {
        val vm = viewModel()
        vm.setAlignment(Alignment.RIGHT)
        vm.setAppIconsEnabled(true)
        vm.setFolderAppScalingFactor(0.9f)

        // A separate get interactor reads straight from storage, so this checks the write and not
        // only the view model's own state.
        val stored = GetHomeScreenSettingsImpl(prefs, LaunchAppActionRepository(PreferenceManager.getDefaultSharedPreferences(app)))()
        assertEquals(Alignment.RIGHT, stored.horizontalAlignment)
        assertEquals(true, stored.homescreenAppIconsEnabled)
        assertEquals(0.9f, stored.folderAppScalingFactor)
        assertEquals(stored, vm.uiState.value.homeScreenSettings)
        // A freshly built view model shows the new alignment too, so that value came from storage.
        assertEquals(Alignment.RIGHT, viewModel().uiState.value.homeScreenSettings.horizontalAlignment)
    }

    @Test
    fun theScreensStatusBarAndClockTogglesAreStored() {
        val vm = viewModel()
        vm.onShowStatusBarChange(false)
        // Taking the opposite of the current visibility guarantees the toggle changes the stored
        // value whatever the default is.
        val clockShown = !vm.uiState.value.homeScreenSettings.timeWidgetSettings.isVisible
        vm.onShowClockChange(clockShown)

        val stored = viewModel().uiState.value.homeScreenSettings
        // Turning the status bar off is stored as shouldHideStatusBars set to true, the inverse of
        // the value passed in.
        assertEquals(true, stored.shouldHideStatusBars)
        assertEquals(clockShown, stored.timeWidgetSettings.isVisible)
    }

    @Test
    fun proSettingsStayLockedForAnUnpaidUser() {
        val vm = viewModel()
        assertFalse(vm.uiState.value.isPro)

        vm.onIconSizeRatioTapped()
        assertEquals(HomeScreenAction.ProFeatureLocked.INSTANCE, vm.uiState.value.dialogEvent)
        // The access checks return false for the unpaid user and each logs a tap, as the source
        // list below shows.
        assertFalse(vm.checkTextSizeAccess())
        assertFalse(vm.checkVerticalSpacingAccess())
        vm.onFolderAppScalingSettingTapped()
        assertEquals(HomeScreenAction.ProFeatureLocked.INSTANCE, vm.uiState.value.dialogEvent)
        // The four sources follow the order of the calls: the icon size ratio tap, the text size
        // check, the vertical spacing check and the folder scaling tap.
        assertEquals(listOf("icon_size_ratio", "adjust_text_size", "adjust_vertical_spacing", "folder_app_scaling"), events.map { it?.get("source") })
    }
}
