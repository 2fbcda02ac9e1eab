/*
 * Callback through which a BillingManager reports event codes, response codes and optional
 * messages.
 */
package com.zaldanor.launcher.managers

interface BillingManagerEventListener {
    fun onBillingManagerEvent(
        billingManager: BillingManager,
        eventCode: Int,
        message: String?,
        responseCode: Int
    )
}
