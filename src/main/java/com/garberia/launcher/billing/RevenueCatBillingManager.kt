/*
 * Implements store billing through the RevenueCat purchases wrapper, looking up store products by
 * SKU and turning the results into listener events. Construction records the current Pro state as
 * an analytics user property. A purchase first fetches the product on the primary dispatcher
 * context. A missing product or a failed lookup becomes a failure event; otherwise the purchase
 * call routes its callbacks to onPurchaseFailed or onPurchaseSuccess. Listeners get event 0 on
 * success and -2 on a failure the user did not cancel.
 */
package com.garberia.launcher.billing

import android.app.Activity
import app.billing.reportPurchaseError
import app.intents.ProviderHolder
import com.garberia.launcher.billing.extensions.getStoreProduct
import com.garberia.launcher.billing.purchase.PurchaseValidator
import com.garberia.launcher.billing.revenuecat.PurchasesApi
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.values.Product
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseProductWith
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

class RevenueCatBillingManager
@Inject constructor(
    override val purchaseValidator: PurchaseValidator,
    private val purchases: PurchasesApi,
    private val analyticsLogger: AnalyticsLogger,
    private val dispatchers: ProviderHolder
) : BillingManager() {

    init {
        // Set only here in this class, so a later purchase does not update this property.
        analyticsLogger.setUserProperty("isPro", purchaseValidator.hasPurchasedPro())
    }

    private fun onPurchaseFailed(error: PurchasesError?, userCancelled: Boolean) {
        if (error != null) {
            analyticsLogger.reportPurchaseError(error)
        }

        // A cancellation still sends any error to analytics but notifies no listener.
        if (!userCancelled) {
            // Event -2 signals a failed purchase; 3 is the fallback response code when no error is known
            listeners.forEach {
                it.onBillingManagerEvent(
                    this,
                    -2,
                    error?.underlyingErrorMessage ?: error?.message,
                    error?.code?.code ?: 3
                )
            }
        }
    }

    private fun onPurchaseSuccess(purchase: StoreTransaction, customerInfo: CustomerInfo) {
        Timber.v(purchase.toString())
        Timber.v(customerInfo.toString())
        // Throws IllegalStateException for any other state, before any listener is notified.
        check(purchase.purchaseState == PurchaseState.PURCHASED)
        listeners.forEach {
            it.onBillingManagerEvent(this, 0, null, 0)
        }
    }

    override suspend fun getPrice(paidProduct: Product.Paid): String {
        // A null result, a failed lookup or a missing price all become an empty string.
        return when (paidProduct) {
            is Product.Paid.Pro -> purchases { getStoreProduct(paidProduct.sku) }
                ?.getOrNull()
                ?.price
                ?.formatted
                .orEmpty()
        }
    }

    override suspend fun startPurchaseFlow(activity: Activity, productId: Product.Id) {
        val storeProductResult = withContext(dispatchers.primaryProvider) {
            purchases { getStoreProduct(productId.sku) }
        }
        val product = storeProductResult?.getOrNull()

        // A failed lookup passes the cast error when the cast matches, else null. A null result or
        // a successful lookup without a product logs the SKU instead. Both cases are reported as
        // failures the user did not cancel.
        if (product == null) {
            if (storeProductResult?.isFailure == true) {
                Timber.e("Purchases API failure")
                onPurchaseFailed((storeProductResult.exceptionOrNull() as? PurchaseError)?.error, false)
            } else {
                Timber.e("No product with sku=${productId.sku} found!")
                onPurchaseFailed(null, false)
            }
            return
        }

        // Unlike the product lookup, this call runs on the caller's coroutine context.
        purchases {
            purchaseProductWith(
                activity,
                product,
                ::onPurchaseFailed,
                ::onPurchaseSuccess
            )
        }
    }
}
