/*
 * Wires the real purchase classes to a RevenueCat client that cannot reach its back end, on a
 * device that reports Wi-Fi. ProductPurchaser serves as the PurchaseManager gate and
 * PurchaseSyncManager as the PurchaseService. The first test starts and ends a session as app
 * start does, then checks that the failed background sync leaves the user without pro until the
 * pro flag is stored in Prefs. The second test starts a purchase with no store and checks that the
 * failure reaches a listener with the store error code. Both tests wait in idleUntil, running the
 * main looper, because their results come from background work.
 */
package app.billing2

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.backup.NetworkStatusMonitor
import app.backup.ScreenOnObserver
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.purchase.PurchaseListener
import app.purchase.PurchaseManager
import app.purchase.PurchaseService
import com.garberia.launcher.billing.purchase.RevenueCatPurchaseValidator
import com.garberia.launcher.billing.revenuecat.PurchasesApi
import com.garberia.launcher.interactors.ObserveNetworkConnectivity
import com.garberia.launcher.values.Product
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.util.IsOnlineImpl
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AndroidJUnit4::class)
class BillingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dispatchers = ProviderHolder()
    /**
     * Events may be logged from coroutine threads while the test thread reads the list;
     * CopyOnWriteArrayList allows that without locking.
     */
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()
    private val analytics = object : AnalyticsLogger {
        override fun log(event: AnalyticsEvent, params: Map<String, Any?>?, forceLog: Boolean) { events += event }
        override fun setUserProperty(key: String, value: Any?) = Unit
        override fun customNotificationFiltered(isDecorated: Boolean) = Unit
    }
    /**
     * Both gate and service are built fresh in setUp for each test, after Prefs and RevenueCat are
     * configured.
     */
    private lateinit var gate: PurchaseManager
    private lateinit var service: PurchaseService

    @Before
    fun setUp() {
        Prefs.initialize(app)
        // a device online over Wi-Fi (INTERNET granted at install: host.InstallTimePermissions), and no Play Store
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network a Wi-Fi transport, so connectivity checks see the device as
        // online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        Purchases.proxyURL = URL("http://localhost:1/") // the RevenueCat back end is not reachable here
        // RevenueCat's singleton outlives each test's App, and configure ignores a repeat: drop the last test's one
        Purchases::class.java.getDeclaredField("backingFieldSharedInstance").apply { isAccessible = true }.set(null, null)
        // Runs only after the old instance is cleared, so this test gets a client built for its
        // own App.
        val purchases = PurchaseService.configure(app)
        val online = IsOnlineImpl(connectivity)
        val purchasesApi = PurchasesApi(ObserveNetworkConnectivity(connectivity, online, dispatchers), Prefs(app), analytics, dispatchers)
        gate = ProductPurchaser(RevenueCatPurchaseValidator(purchasesApi, Prefs(app)), purchases, analytics, dispatchers)
        service = PurchaseSyncManager(app, AppPreferences(), analytics, purchases, ScreenOnObserver(app),
            NetworkStatusMonitor(connectivity, online, dispatchers), dispatchers) { true }
    }

    /**
     * Checks done every 20 ms and runs the main looper between checks, for at most 10 seconds. On
     * timeout it returns quietly and leaves the failure to the assertions after it.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun billingSetUpAtStartLeavesTheUserUnpaidUntilATestMakesThemPro() {
        // as App.configureBilling: both calls return at once, the sync runs in the background
        runBlocking { service.logIn("", null) }
        service.logOut()
        // The error event is awaited because the sync finishes after both calls have returned.
        idleUntil { AnalyticsEvent.SYNC_PURCHASE_ERROR in events }

        assertTrue(AnalyticsEvent.SYNC_PURCHASE_ERROR in events)
        // With no successful sync, the customer state stays false.
        assertFalse(service.customerInfo2.value)
        assertFalse(gate.connect())

        Prefs(app).hasProPack1 = 1 // what a sync stores once the store reports the pro pack
        // connect() now reports pro from the stored flag alone, with no store round trip.
        assertTrue(gate.connect())
    }

    @Test
    fun aPurchaseWithNoStoreReachesTheListenerAsAFailure() {
        val results = CopyOnWriteArrayList<Pair<Int, Int>>()
        // The listener records the result code and the store response code of each purchase
        // outcome.
        gate.addListener(object : PurchaseListener {
            override fun onPurchaseResult(manager: PurchaseManager, code: Int, message: String?, responseCode: Int) {
                results += code to responseCode
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // purchase runs on the ProviderHolder's primaryProvider, which leaves the test thread free
        // to run the main looper while it waits.
        CoroutineScope(dispatchers.primaryProvider).launch { gate.purchase(activity, Product.Id.PRO) }
        idleUntil { results.isNotEmpty() }

        // Exactly one result arrives: code -2, paired with RevenueCat's PurchaseNotAllowedError
        // code.
        assertEquals(listOf(-2 to PurchasesErrorCode.PurchaseNotAllowedError.code), results)
        assertTrue(AnalyticsEvent.BILLING_ERROR in events)
        // A failed purchase leaves the gate not pro.
        assertFalse(gate.connect())
    }
}
