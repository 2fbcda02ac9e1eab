/*
 * Wraps the callback-based Purchases API in suspend functions and Result values, and works out
 * whether the customer holds an active "pro" entitlement. getCustomerInfoWithPolicy and
 * fetchProducts turn callbacks into coroutine resumptions. fetchCustomerInfo and
 * fetchCustomerInfoQuietly build on them and reduce failures to null. isProActiveBlocking runs the
 * cache-first lookup on the calling thread through runBlocking.
 */
package app.billing

import app.logging.Logger
import com.garberia.launcher.billing.PurchaseError
import com.garberia.launcher.billing.purchase.GetCustomerInfoException
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitRestore
import com.revenuecat.purchases.awaitSyncPurchases
import com.revenuecat.purchases.awaitSyncPurchases as awaitStoreSync
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.models.StoreProduct
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Purchases.fetchCustomerInfo(cacheFetchPolicy: CacheFetchPolicy): CustomerInfo? {
    return getCustomerInfoWithPolicy(cacheFetchPolicy).getOrNull()
}

suspend fun Purchases.getCustomerInfoWithPolicy(
    cacheFetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED
): Result<CustomerInfo> = suspendCancellableCoroutine { cont ->
    getCustomerInfoWith(cacheFetchPolicy, {
        Logger.warn(it.toString())
        cont.resume(Result.failure(PurchasesException(it)))
    }, {
        cont.resume(Result.success(it))
    })
}


private suspend fun Purchases.fetchProducts(productIds: List<String>) =
    suspendCancellableCoroutine { cont ->
        getProductsWith(productIds, {
            cont.resumeWithException(PurchaseError(it))
        }, {
            cont.resume(it)
        })
    }

fun CustomerInfo.getProEntitlement(): EntitlementInfo? {
    return entitlements["pro"]
}

suspend fun Purchases.fetchCustomerInfoQuietly(quiet: Boolean): CustomerInfo? {
    // The lookup reads only the cache. fetchCustomerInfo already turns a failed lookup into null,
    // so runCatching only catches what escapes it.
    val result = runCatching { fetchCustomerInfo(CacheFetchPolicy.CACHE_ONLY) }
    // The background refresh is not awaited. Its outcome is only logged, so the cached value
    // returned below may be stale.
    if (result.isSuccess && quiet) {
        // Refresh the customer info in the background after reading the cached value
        getCustomerInfoWith({
            Logger.e(GetCustomerInfoException(it))
        }) {
            Logger.info("Fetch success after retrieving cached value")
        }
    }
    return result.getOrNullAndLog()
}

suspend fun Purchases.findProductById(productId: String): Result<StoreProduct?> {
    // The match on id picks the requested product. If the store returns no product with that id,
    // the Result still succeeds but holds null. A PurchaseError is logged at debug level and any
    // other failure at error level.
    return runCatching { fetchProducts(listOf(productId)).firstOrNull { it.id == productId } }.onFailure {
        if (it is PurchaseError) Logger.d(it.error.toString()) else Logger.e(it)
    }
}

fun Purchases.isProActiveBlocking(preferCachedInfo: Boolean = true): Boolean {
    // runBlocking blocks the calling thread until the cached read finishes.
    val customerInfo =
        runCatching { runBlocking { fetchCustomerInfoQuietly(preferCachedInfo)?.hasActiveProEntitlement() } }
    // Comparing with true turns a missing customer info, a missing entitlement and an inactive one
    // all into false.
    return customerInfo.getOrNullAndLog() == true
}

fun CustomerInfo.hasActiveProEntitlement(): Boolean {
    return getProEntitlement()?.isActive == true
}

suspend fun Purchases.syncPurchases() = awaitSyncPurchases()

/**
 * Syncs the store's purchases; a store failure comes back as a failed Result.
 */
suspend fun Purchases.awaitSyncPurchases(): Result<CustomerInfo> = runCatching { awaitStoreSync() }

suspend fun Purchases.awaitRestorePurchases(): Result<CustomerInfo> = runCatching { awaitRestore() }

/**
 * Whether the entitlements came back verified by the store.
 */
val CustomerInfo.isVerified: Boolean
    get() = entitlements.verification.isVerified
