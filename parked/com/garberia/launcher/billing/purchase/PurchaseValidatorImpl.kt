/*
 * Decides whether an in-app product is owned by querying the BillingClient for INAPP purchases. It
 * falls back to a stored preference flag when the query throws or returns a non-OK code.
 * setBillingClient must run before hasPurchased because the client is a lateinit field. A matching
 * purchase in PURCHASED state also starts an acknowledgement on GlobalScope. An OK acknowledgement
 * asks Purchases to sync, and any other result is logged.
 */
package com.garberia.launcher.billing.purchase

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.garberia.launcher.billing.extensions.checkGoogleApiAvailability
import com.garberia.launcher.billing.extensions.logError
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.zaldanor.launcher.prefs.Prefs
import com.revenuecat.purchases.Purchases
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PurchaseValidatorImpl @Inject constructor(
    private val prefs: Prefs,
    private val analyticsLogger: AnalyticsLogger
) : PurchaseValidator {

    /**
     * Reading this before setBillingClient throws, which runCatching in hasPurchased turns into
     * null, so the prefs fallback is used.
     */
    private lateinit var billingClient: BillingClient

    override fun setBillingClient(billingClient: BillingClient) {
        this.billingClient = billingClient
    }

    override fun hasPurchased(context: Context, sku: String): Boolean {
        // Fallback only: a stored value of 1 means paid, and any other value means not paid.
        val paid = prefs.hasProPack1 == 1
        val purchases = runCatching { billingClient.queryPurchases(BillingClient.SkuType.INAPP) }.getOrNullAndLog()
        return if (purchases != null && purchases.responseCode == BillingClient.BillingResponseCode.OK) {
            // With an OK response but no purchase listing this sku, the result is false and the
            // prefs flag is not consulted.
            val purchase = purchases.purchasesList?.firstOrNull { it.skus.contains(sku) } ?: return false
            val purchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            if (purchased) {
                // The acknowledgement runs without blocking the caller and is launched again on
                // every call that finds the purchase.
                GlobalScope.launch {
                    acknowledgePurchase(context, purchase)
                }
            }
            purchased
        } else {
            paid
        }
    }

    private suspend fun acknowledgePurchase(context: Context, purchase: Purchase) {
        suspendCoroutine<Unit> {
            // When the client is not ready, Google API availability is reported to analytics and
            // the coroutine resumes with an exception.
            if (!billingClient.isReady) {
                Timber.e("BillingClient was not ready when acknowledging purchase")
                analyticsLogger.checkGoogleApiAvailability(context)
                it.resumeWithException(Exception("billing client is not ready"))
                return@suspendCoroutine
            }
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build(),
                    AcknowledgePurchaseResponseListener { result ->
                        Timber.d(result.debugMessage)
                        when (result.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                Purchases.sharedInstance.syncPurchases()
                            }
                            else -> {
                                // Any non-OK acknowledgement result goes to logError with -3 as
                                // its code argument.
                                logError(result, analyticsLogger, -3)
                            }
                        }
                    })
        }
    }
}
