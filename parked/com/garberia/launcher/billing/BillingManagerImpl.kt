/*
 * Wraps the Play Billing client for one in-app product. On construction it connects and retries
 * failed setups. It also looks up product details, launches the purchase flow and syncs the stored
 * ownership flag in Prefs. The connection callbacks update isConnected and the retry counter, and
 * purchase results come back through onPurchasesUpdated. Outcomes reach every registered
 * BillingManagerEventListener as numeric codes: 0 for a completed purchase, -1 when setup gives
 * up, -2 when the flow fails to launch and -50 for a failed purchase.
 */
package com.garberia.launcher.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.garberia.launcher.billing.extensions.checkGoogleApiAvailability
import com.garberia.launcher.billing.extensions.logError
import com.garberia.launcher.billing.purchase.PurchaseValidator
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.zaldanor.launcher.prefs.Prefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BillingManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val prefs: Prefs,
    private val analyticsLogger: AnalyticsLogger,
    private val purchaseValidator: PurchaseValidator

): BillingManager {
    /**
     * A plain list allows duplicates, so a listener added twice receives each event twice, and
     * removeListener drops only one copy.
     */
    override val listeners: MutableList<BillingManagerEventListener> = mutableListOf()
    /**
     * setListener(this) routes purchase results from the billing library to onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()
    /**
     * Only a successful setup sets this to true and only a disconnect sets it to false; connect()
     * skips startConnection while it is true.
     */
    override var isConnected: Boolean = false
        private set
    /**
     * Most recent setup result, null until the first onBillingSetupFinished callback arrives.
     */
    override var billingSetupResult: BillingResult? = null
        private set
    /**
     * Counts failed setup attempts; onBillingSetupFinished uses it to cap reconnects.
     */
    private var retries = 0
    /**
     * Background scope used for the delayed reconnects and for dispatching purchase events.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Runs after the property initialisers above, so billingClient and coroutineScope already
     * exist. Setup finishes asynchronously, so the client handed to the validator may not be ready
     * yet.
     */
    init {
        connect()
        purchaseValidator.setBillingClient(billingClient)
    }

    private fun connect() {
        if (!isConnected) {
            billingClient.startConnection(this)
        }
    }

    override fun addListener(listener: BillingManagerEventListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: BillingManagerEventListener) {
        listeners.remove(listener)
    }

    override fun hasPurchased(sku: String): Boolean = purchaseValidator.hasPurchased(context,sku)

    /**
     * Uses the same product ID as allSkus and the SKU query below.
     */
    override fun hasPurchasedPro(): Boolean = purchaseValidator.hasPurchased(context, "before_launcher_pro_feature_pack_001")

    /**
     * Query sku details
     */
    private suspend fun querySKUs(): List<SkuDetails> = suspendCoroutine { k ->

        if (!billingClient.isReady) {
            // Fails at once instead of waiting for setup; querySKU turns this exception into a
            // null result.
            k.resumeWithException(Exception("billing client is not ready"))
            return@suspendCoroutine
        }

        // Requests details for the pro product only, so querySKU can only ever find that ID.
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(listOf("before_launcher_pro_feature_pack_001"))
            .build()

        // suspendCoroutine keeps the caller suspended until this listener resumes it exactly once,
        // with either a list or an exception.
        billingClient.querySkuDetailsAsync(
            params,
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // A null list from the library is treated as no products found.
                        k.resume(skuDetailsList ?: listOf<SkuDetails>())
                    } else {
                        logError(billingResult, -4)
                        k.resumeWithException(Exception("could not acknowledge purchase. responseCode=${billingResult.responseCode}"))
                    }
                }
            }
        )
    }

    /**
     * Returns null when the client is not ready, the query fails, or sku (including null) matches
     * no returned product. Errors are logged, never thrown.
     */
    override suspend fun querySKU(sku: String?): SkuDetails? {
        val details = try {
            querySKUs()
        } catch (ex: Exception) {
            Timber.e(ex)
            return null
        }
        return try {
            details.find { k -> k.sku == sku }
        } catch (ex: Exception) {
            Timber.e(ex)
            null
        }
    }

    /**
     * Reports only a failure to launch the flow, as code -2 with the library response code as
     * payload. The purchase outcome itself arrives later through onPurchasesUpdated.
     */
    override fun startPurchaseFlow(activity: Activity, skuDetails: SkuDetails) {
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        val result = billingClient.launchBillingFlow(
            activity,
            billingFlowParams
        )
        val responseCode = result.responseCode
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            logError(result, -2)
            listeners.forEach {
                it.onBillingManagerEvent(
                    billingManager = this,
                    code = -2,
                    message = "could not complete purchase flow",
                    payload = responseCode
                )
            }
        }
    }

    /**
     * Synchronously reads cached in-app purchases and throws if that query fails. Status is 1 only
     * for state PURCHASED, so a pending purchase counts as 0. Example: Prefs holds 0 and the
     * purchase is now PURCHASED, so the listener gets (sku, 0, 1) and Prefs becomes 1. An
     * unchanged status produces no callback.
     */
    override fun requeryAllPurchases(listener: SKUDidChangeListener) {
        val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            logError(result)
            throw Exception("could not query purchases. responseCode=${result.responseCode}")
        }
        val purchases = result.purchasesList

        allSkus.forEach {
            // A purchase can carry several SKUs, so matching is by containment.
            val purchase = purchases?.find { pchse -> pchse.skus.contains(it) }
            if (purchase != null) {
                val isAcknowledged =
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) 1 else 0

                if (it == "before_launcher_pro_feature_pack_001") {
                    val current = prefs.getHasProPack1()
                    if (current != isAcknowledged) {
                        listener.onSKUChanged(it, current, isAcknowledged)
                        prefs.setHasProPack1(isAcknowledged)
                    }
                }
            } else {
                // With no matching purchase the flag is cleared without invoking the listener.
                prefs.setHasProPack1(0)
            }
        }
    }

    /**
     * Adapts a function literal to SKUDidChangeListener and delegates to the overload above.
     */
    override fun requeryAllPurchases(listener: (sku: String, fromStatus: Int, toStatus: Int) -> Unit) {
        requeryAllPurchases(
            object : SKUDidChangeListener {
                override fun onSKUChanged(sku: String, fromStatus: Int, toStatus: Int) {
                    listener.invoke(sku, fromStatus, toStatus)
                }
            }
        )
    }

    /******************************** Overrides *****************************************/

    override fun onBillingSetupFinished(result: BillingResult) {
        Timber.i("Billing service setup finished: result=${result.responseCode}")
        billingSetupResult = result
        // Trace from retries = 0: each of the first three failures bumps the count and reconnects
        // after 5 s. The fourth failure (retries 3) bumps it to 4, checks Play services
        // availability, logs and sends code -1. Success sets retries to 3, so a later failed setup
        // reports at once with no retry.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            isConnected = true
            retries = 3
        } else {
            if (retries < 3) {
                retries += 1
                coroutineScope.launch {
                    // Add some delay before retrying
                    delay(5000)
                    // connect() skips the attempt if isConnected has become true in the meantime.
                    connect()
                }
            } else {
                retries += 1
                checkGoogleApiAvailability(analyticsLogger, context)
                logError(result, -1)
                listeners.forEach {
                    it.onBillingManagerEvent(
                        billingManager = this,
                        code = -1,
                        message = "could not complete purchase flow",
                        payload = result.responseCode
                    )
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.i("Billing service disconnected")
        // Only clears the flag; nothing here starts a reconnect.
        isConnected = false
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A user cancellation is dropped without a log or a listener event.
        if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) return

        // Listeners are therefore called on a Dispatchers.IO thread, not on the caller's thread.
        coroutineScope.launch {
            val acceptableCodes = listOf(
                BillingClient.BillingResponseCode.OK
            )
            val ok = acceptableCodes.contains(result.responseCode) == true
            // An OK code with a null or empty purchase list goes to the failure branch and is
            // reported as -50.
            if (ok && purchases?.isNotEmpty() == true) {

                listeners.forEach {
                    it.onBillingManagerEvent(
                        billingManager = this@BillingManagerImpl,
                        code = 0,
                        message = "purchase completed",
                        payload = result.responseCode
                    )
                }


            } else {
                logError(result, 0)
                listeners.forEach {
                    it.onBillingManagerEvent(
                        billingManager = this@BillingManagerImpl,
                        code = -50,
                        message = "could not make purchase",
                        payload = result.responseCode
                    )
                }
            }
        }
    }

    /**
     * Delegates to the BillingResult extension, tagging the analytics entry with an EventCodes
     * error type.
     */
    private fun logError(result: BillingResult, @BillingManager.EventCodes.ErrorType errorType: Int) {
        result.logError(analyticsLogger, errorType)
    }

    private fun logError(result: Purchase.PurchasesResult) {
        // Successful queries are not logged; a failure logs only its response code.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) return
        analyticsLogger.log(
            event = AnalyticsEvents.BILLING_ERROR,
            args = mapOf(
                "responseCode" to result.responseCode,
            )
        )
    }

    @Deprecated(message = "This always returns true and will be removed")
    override fun isPlayServicesAvailable() = true

    companion object {
        /**
         * Products reconciled by requeryAllPurchases, a single ID that matches the one hard-coded
         * above.
         */
        private val allSkus: List<String> = listOf("before_launcher_pro_feature_pack_001")
    }

}
