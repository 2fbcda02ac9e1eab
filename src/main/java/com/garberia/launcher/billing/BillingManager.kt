package com.garberia.launcher.billing

import android.app.Activity
import com.garberia.launcher.billing.purchase.PurchaseValidator
import com.garberia.launcher.values.Product

/**
 * Store product identifier; changing it stops matching the product configured in the store.
 */
private const val SKU_PRO_PACK = "before_launcher_pro_feature_pack_001"

/**
 * Base of the store-backed billing managers: the Pro check answers from [purchaseValidator];
 * purchase outcomes go to the registered listeners.
 */
abstract class BillingManager {
    abstract val purchaseValidator: PurchaseValidator

    protected val listeners: MutableList<BillingManagerEventListener> = mutableListOf()

    fun addListener(listener: BillingManagerEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BillingManagerEventListener) {
        listeners.remove(listener)
    }

    fun hasPurchasedPro(): Boolean = purchaseValidator.hasPurchasedPro()

    /**
     * The product's formatted store price, or "" when the store gives none.
     */
    abstract suspend fun getPrice(paidProduct: Product.Paid): String

    abstract suspend fun startPurchaseFlow(activity: Activity, productId: Product.Id)
}
