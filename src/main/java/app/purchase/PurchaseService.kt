/*
 * Declares the purchase service contract: a user id, a boolean state flow, log in and log out, and
 * web purchase link handling. Its companion sets up the RevenueCat Purchases singleton and returns
 * it.
 */
package app.purchase

import android.content.Context
import android.content.Intent
import com.revenuecat.purchases.EntitlementVerificationMode
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.Store
import kotlinx.coroutines.flow.StateFlow

interface PurchaseService {
    val appUserId: String
    val customerInfo2: StateFlow<Boolean>
    suspend fun logIn(firebaseAppInstanceId: String, userId: String?)
    fun logOut()
    fun redeemWebPurchase(deepLink: Intent)
    fun isWebPurchaseLink(deepLink: Intent): Boolean

    companion object PurchasesConfigurator {
        /**
         * Log level and proxy URL are set before configure so that they apply from the first
         * request. The returned sharedInstance is the instance configured by the call below.
         */
        fun configure(context: Context): Purchases {
            Purchases.logLevel = LogLevel.INFO
            // purchases.proxy.url points the RevenueCat back end at another server (this machine, for runs here)
            System.getProperty("purchases.proxy.url")?.let { Purchases.proxyURL = java.net.URL(it) }
            // Targets Play Store purchases with observer mode off, so the SDK itself completes
            // purchases. Entitlement verification is informational: verification results are
            // reported but do not withhold entitlements.
            Purchases.configure(
                PurchasesConfiguration.Builder(
                    context,
                    "REVENUECAT_API_KEY"
                )
                    .observerMode(false)
                    .store(Store.PLAY_STORE)
                    .entitlementVerificationMode(EntitlementVerificationMode.INFORMATIONAL)
                    .build()
            )
            return Purchases.sharedInstance
        }
    }
}
