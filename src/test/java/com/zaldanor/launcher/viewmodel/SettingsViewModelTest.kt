/*
 * Checks that SettingsViewModel.updateMode saves the new notification mode and logs one
 * mode-change event. The view model is built with real Prefs, a NotificationModeLiveData over
 * them, and a PurchasesApi and billing manager wired from platform connectivity. The mode is set
 * to NORMAL, changed to QUIET from the "settings" screen, and then read back three ways: through a
 * new Prefs, through the view model and through the logged parameters.
 */
package com.zaldanor.launcher.viewmodel

import android.app.Application
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import com.garberia.launcher.billing.RevenueCatBillingManager
import com.garberia.launcher.billing.purchase.RevenueCatPurchaseValidator
import com.garberia.launcher.billing.revenuecat.PurchasesApi
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.interactors.ObserveNetworkConnectivity
import com.garberia.launcher.persistence.extensions.notificationMode
import com.garberia.launcher.values.NotificationMode
import com.zaldanor.launcher.helpers.NotificationModeLiveData
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.util.IsOnlineImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsViewModelTest {
    @Test
    fun changingTheModeStoresItAndLogsTheChange() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Prefs.initialize(app)
        val prefs = Prefs(app)
        val logged = mutableListOf<Map<String, Any?>?>()
        val logger = object : AnalyticsLogger {
            // Only mode-change events are kept, so logged.single() fails if the change is logged
            // twice or not at all.
            override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) {
                if (event == AnalyticsEvents.NOTIFICATIONS_MODE_CHANGED) logged += params
            }
            override fun setUserProperty(key: String, value: Any?) {}
            override fun customNotificationFiltered(isDecorated: Boolean) {}
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val purchases = PurchasesApi(ObserveNetworkConnectivity(connectivity, IsOnlineImpl(connectivity), ProviderHolder()), prefs, logger, ProviderHolder())
        val billing = RevenueCatBillingManager(RevenueCatPurchaseValidator(purchases, prefs), purchases, logger, ProviderHolder())
        val modeLiveData = NotificationModeLiveData(prefs)
        val vm = SettingsViewModel(logger, prefs, modeLiveData, purchases, billing)
        // The starting mode is set after the view model exists; the log's previous_mode then
        // reflects NORMAL.
        prefs.notificationMode = NotificationMode.NORMAL

        vm.updateMode(NotificationMode.QUIET, "settings")

        // A new Prefs on the same context reads back the value that was written.
        assertEquals(NotificationMode.QUIET, Prefs(app).notificationMode)
        assertEquals(NotificationMode.QUIET, vm.getMode())
        // The expected log has QUIET as "dnd", NORMAL as "on" and the origin screen passed to
        // updateMode.
        assertEquals(mapOf("new_mode" to "dnd", "previous_mode" to "on", "origin_screen" to "settings"), logged.single())
    }
}
