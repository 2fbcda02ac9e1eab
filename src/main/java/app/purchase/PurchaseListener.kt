/*
 * The reporting manager comes as the first argument, so one listener can tell several managers
 * apart.
 */
package app.purchase

/**
 * Hears how a purchase started through a [PurchaseManager] ended: code 0 is a completed purchase,
 * -2 a failed one with the store's message and response code.
 */
interface PurchaseListener {
    fun onPurchaseResult(manager: PurchaseManager, code: Int, message: String?, responseCode: Int)
}
