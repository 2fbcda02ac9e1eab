/*
 * Declares the callback through which billing managers report purchase outcomes.
 */
package com.garberia.launcher.billing

interface BillingManagerEventListener {
    fun onBillingManagerEvent(
        manager: BillingManager,
        eventCode: Int,
        message: String?,
        responseCode: Int
    )
}
