package app.purchase

import android.app.Activity
import com.garberia.launcher.billing.purchase.PurchaseValidator
import com.garberia.launcher.values.Product

/**
 * Abstract PurchaseManager
 * This class is used as a base class for purchase handling.
 */
abstract class PurchaseManager {

    /**
     * Returns the billing client.
     *
     * @return the billing client.
     */
    protected abstract val billingClient: PurchaseValidator

    /**
     * Listeners
     */
    private val listeners = ArrayList<PurchaseListener>()

    /**
     * Adds a listener to the list of listeners.
     *
     * @param listener the listener to add.
     */
    fun addListener(listener: PurchaseListener) {
        // Duplicates are not filtered, so a listener added twice is notified twice.
        listeners.add(listener)
    }

    /**
     * Removes a listener from the list of listeners.
     *
     * @param listener the listener to remove.
     */
    fun removeListener(listener: PurchaseListener) {
        listeners.remove(listener)
    }

    /**
     * Returns the list of listeners.
     *
     * @return the list of listeners.
     */
    protected fun getListeners(): List<PurchaseListener> {
        // The live backing list is returned as a read-only view, so a listener added or removed
        // during iteration can throw a concurrent modification error.
        return listeners
    }

    /**
     * Connects to the billing client.
     *
     * @return whether the user owns Pro.
     */
    fun connect(): Boolean {
        billingClient.initialize()
        return billingClient.hasPurchasedPro()
    }

    /**
     * Whether the user owns Pro, from the stored purchase state.
     */
    fun isPro(): Boolean = billingClient.hasPurchasedPro()

    /**
     * Checks if the billing client supports the specified feature.
     *
     * @param feature the feature to check.
     * @return always `true`.
     */
    fun supportsFeature(feature: Int): Boolean {
        // The feature argument is ignored and every feature reports as supported.
        return true
    }

    /**
     * Starts a purchase flow.
     *
     * @param activity the activity that starts the flow.
     * @param purchaseRequest the purchase request.
     */
    abstract suspend fun purchase(activity: Activity, purchaseRequest: Product.Id)

    /**
     * Queries the purchases.
     *
     * @param action the purchase action.
     * @return the product's formatted price, or an empty string.
     */
    abstract suspend fun queryPurchases(
        action: Product.Paid,
    ): String
}
