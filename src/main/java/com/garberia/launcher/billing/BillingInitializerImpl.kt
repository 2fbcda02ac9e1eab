/*
 * Configures the RevenueCat Purchases SDK for the Play Store in observer mode, keyed to the given
 * user ID, then attaches the Firebase app instance ID. configure must run before sharedInstance is
 * used.
 */
package com.garberia.launcher.billing

import android.content.Context
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.Store
import javax.inject.Inject

class BillingInitializerImpl @Inject constructor(): BillingInitializer {
    override fun initialize(context: Context, firebaseAppInstanceId: String?, userId: String?) {
        Purchases.debugLogsEnabled = false
        Purchases.configure(
            PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY")
                .appUserID(userId)
                .observerMode(true)
                .store(Store.PLAY_STORE)
                .build()
        )
        Purchases.sharedInstance.setFirebaseAppInstanceID(firebaseAppInstanceId)
    }
}
