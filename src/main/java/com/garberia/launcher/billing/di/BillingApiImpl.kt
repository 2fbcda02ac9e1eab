/*
 * Injectable BillingApi that forwards purchase syncing to the RevenueCat Purchases shared
 * instance.
 */
package com.garberia.launcher.billing.di

import com.revenuecat.purchases.Purchases
import javax.inject.Inject

class BillingApiImpl @Inject constructor() : BillingApi {
    override fun syncPurchases() {
        // Purchases must already be configured before this runs, since sharedInstance is available
        // only after configuration.
        Purchases.sharedInstance.syncPurchases()
    }
}
