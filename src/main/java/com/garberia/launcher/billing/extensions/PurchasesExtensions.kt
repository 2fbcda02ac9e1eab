/*
 * Bridges RevenueCat's callback lookups into coroutines and checks customer info for the "pro"
 * entitlement; customer-info failures become null, while product failures surface as a failed
 * Result.
 */
package com.garberia.launcher.billing.extensions

import com.garberia.launcher.billing.PurchaseError
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A lookup error is logged and resumes with null instead of throwing, so callers must handle a
 * null CustomerInfo.
 */
suspend fun Purchases.awaitGetCustomerInfo(
    fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED
): CustomerInfo? =
    suspendCancellableCoroutine { continuation ->
        getCustomerInfoWith(
            fetchPolicy = fetchPolicy,
            onError = {
                Timber.e(it.toString())
                continuation.resume(null)
            },
            onSuccess = { continuation.resume(it) }
        )
    }

/**
 * Store errors are wrapped in PurchaseError and thrown, letting getStoreProduct log the underlying
 * store error.
 */
private suspend fun Purchases.awaitNonSubscriptionSkus(skus: List<String>): List<StoreProduct> =
    suspendCancellableCoroutine { continuation ->
        getProductsWith(
            productIds = skus,
            onError = { continuation.resumeWithException(PurchaseError(it)) },
            onGetStoreProducts = { continuation.resume(it) }
        )
    }

/**
 * Returns the entitlement under "pro" whether or not it is active; hasPro adds the isActive check.
 */
fun CustomerInfo.findActiveProEntitlement(): EntitlementInfo? = entitlements["pro"]

suspend fun Purchases.getStoreProduct(sku: String): Result<StoreProduct?> =
    runCatching {
        // Only an exact sku match counts; if none matches, the result is a success holding null.
        awaitNonSubscriptionSkus(listOf(sku)).firstOrNull { it.sku == sku }
    }.onFailure { ex ->
        when (ex) {
            is PurchaseError -> Timber.e(ex.error.toString())
            else -> Timber.e(ex)
        }
    }

/**
 * False when the "pro" entitlement is missing or inactive.
 */
fun CustomerInfo.hasPro(): Boolean = findActiveProEntitlement()?.isActive ?: false
