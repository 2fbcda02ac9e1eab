package app.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.billing.awaitRestorePurchases
import app.billing.hasActiveProEntitlement
import app.config.RemoteConfigHelper
import app.intents.ProviderHolder
import app.purchase.PurchaseManager
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.values.Product
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.withContext

/**
 * Wraps billing, the purchases client and analytics for the restore screen.
 */
class RestorePurchasesViewModel(
    private val billingManager: PurchaseManager,
    private val analyticsLogger: AnalyticsLogger,
    private val purchases: Purchases,
    private val dispatchers: ProviderHolder,
    remoteConfigHelper: RemoteConfigHelper,
) : ViewModel() {
    /**
     * Read once at construction; later remote config changes are not seen by this instance.
     */
    val remoteConfigValue: String = remoteConfigHelper.getPaywallRestoreStepsUrl()

    enum class RestoreOption {
        REOPEN, CLEAR_CACHE, RESTORE_PURCHASE, WEB_BROWSER_WORKAROUND;
    }

    /**
     * The Pro pack's store price, or an empty string when the store gives none.
     */
    suspend fun restorePurchases() = billingManager.queryPurchases(Product.Paid.Pro)

    /**
     * True while no Pro purchase is recorded, so the screen offers a restore.
     */
    val isBillingDisconnected: Boolean
        get() = !billingManager.connect()

    /**
     * Log when user selects the option to restore the purchase.
     */
    fun trackRestoreTapped() = analyticsLogger.logEvent(AnalyticsEvent.RESTORE_TAPPED)

    /**
     * Check if restore purchase was a success.
     */
    suspend fun checkRestoredPurchase() =
        withContext(dispatchers.primaryProvider) {
            // The restore call runs on the primary provider's context; a failed result becomes
            // null through getOrNullAndLog, so any failure reads as false rather than throwing.
            purchases.awaitRestorePurchases()
        }.getOrNullAndLog()?.hasActiveProEntitlement() ?: false

    /**
     * Track the restore option selected by the user.
     */
    fun trackRestoreOption(restoreOption: RestoreOption) {
        // The option strings are the logged values, so renaming an enum constant leaves analytics
        // unchanged, but editing a string here splits the event's history.
        analyticsLogger.logEvent(
            event = AnalyticsEvent.RESTORE_OPTION_SELECTED,
            params = mapOf(
                "option" to when (restoreOption) {
                    RestoreOption.REOPEN -> "reopen"
                    RestoreOption.CLEAR_CACHE -> "clear_cache"
                    RestoreOption.RESTORE_PURCHASE -> "restore_purchase"
                    RestoreOption.WEB_BROWSER_WORKAROUND -> "web_browser_workaround"
                }
            )
        )
    }
}
