/*
 * Looks up products through the Purchases SDK, starts purchases for them and reports each outcome
 * to the listeners registered on PurchaseManager. purchase fetches the product on the dispatcher's
 * primaryProvider. It then either launches the store flow, whose callbacks go to onPurchaseSuccess
 * or onPurchaseFailed, or reports a failed lookup straight through onPurchaseFailed.
 * queryPurchases uses the same lookup to produce a price label.
 */
package app.billing2

import android.app.Activity
import app.analytics.AnalyticsLogger
import app.billing.findProductById
import app.billing.reportPurchaseError
import app.intents.ProviderHolder
import app.logging.Logger
import app.purchase.PurchaseManager
import com.garberia.launcher.billing.PurchaseError
import com.garberia.launcher.billing.purchase.PurchaseValidator
import com.garberia.launcher.values.Product
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseProductWith
import kotlinx.coroutines.withContext

/**
 * @see PurchaseManager
 */
class ProductPurchaser(
  private val purchaseValidator: PurchaseValidator,
  private val purchases: Purchases,
  private val analyticsLogger: AnalyticsLogger,
  private val dispatchers: ProviderHolder,
) : PurchaseManager() {

  /**
   * Logs any error to analytics, but notifies listeners only when the user did not cancel. With a
   * null error the message is null and the code falls back to 3.
   */
  private fun onPurchaseFailed(
    error: PurchasesError?,
    userCancelled: Boolean,
  ) {
    if (error != null) {
      analyticsLogger.reportPurchaseError(error)
    }
    if (!userCancelled) {
      getListeners().forEach {
        it.onPurchaseResult(this,
          -2,
          error?.underlyingErrorMessage ?: error?.message,
          error?.code?.code ?: 3,
        )
      }
    }
  }

  private fun onPurchaseSuccess(transaction: StoreTransaction, customerInfo: CustomerInfo) {
    with(Logger) {
      d(transaction.toString())
      d(customerInfo.toString())
      check(transaction.purchaseState == PurchaseState.PURCHASED)
    }
    getListeners().forEach {
      it.onPurchaseResult(this, 0, null, 0)
    }
  }

  override suspend fun queryPurchases(action: Product.Paid): String {
    return when (action) {
      is Product.Paid.Pro -> {
        // A failed lookup, a missing product or a missing price all yield an empty string.
        purchases.findProductById(action.sku)
          .getOrNull()
          ?.price
          ?.formatted
          .orEmpty()
      }
    }
  }

  override val billingClient: PurchaseValidator
    get() = purchaseValidator

  override suspend fun purchase(activity: Activity, request: Product.Id) {
    val productResult = withContext(dispatchers.primaryProvider) {
      purchases.findProductById(request.sku)
    }
    // getOrNull is null both for a failed lookup and for a successful one that found nothing, so
    // the branches below tell these apart.
    val product = productResult.getOrNull()
    if (product != null) {
      purchases.purchaseProductWith(activity,
        product,
        onError = this::onPurchaseFailed,
        onSuccess = this::onPurchaseSuccess,
      )
    } else if (productResult.isFailure) {
      Logger.e("Purchases API failure")
      // Only a PurchaseError carries an SDK error to report; any other exception is passed on as
      // null.
      onPurchaseFailed((productResult.exceptionOrNull() as? PurchaseError)?.error, false)
    } else {
      Logger.e("No product with sku=${request.sku} found!")
      onPurchaseFailed(null, false)
    }
  }
}
