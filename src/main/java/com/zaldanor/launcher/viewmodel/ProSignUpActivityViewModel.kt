/*
 * Backs the Pro sign-up screen: it fetches the Pro price from BillingManager, decides from billing
 * and prefs whether to offer a restore, and logs restore taps and chosen restore options to
 * analytics.
 */
package com.zaldanor.launcher.viewmodel

import androidx.lifecycle.ViewModel
import com.garberia.launcher.billing.BillingManager
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.values.Product
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject

class ProSignUpActivityViewModel @Inject constructor(
    private val billingManager: BillingManager,
    private val prefs: Prefs,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {
    suspend fun getProPrice() = billingManager.getPrice(Product.Paid.Pro)

    /**
     * True only when Pro is not purchased and prefs.hasProPack1 is exactly 1; 0 or any other value
     * hides the restore option.
     */
    fun showRestorePurchase() = !billingManager.hasPurchasedPro() && prefs.hasProPack1 == 1

    fun onRestorePressed() {
        analyticsLogger.log(AnalyticsEvents.RESTORE_TAPPED)
    }

    /**
     * Each enum value maps to a fixed "option" string; the when has no else, so a new
     * RestoreOption needs a new branch here.
     */
    fun onRestoreOptionSelected(restoreOption: RestoreOption) {
        analyticsLogger.log(
            AnalyticsEvents.RESTORE_OPTION_SELECTED,
            mapOf(
                "option" to when (restoreOption) {
                    RestoreOption.REOPEN -> "reopen"
                    RestoreOption.CLEAR_CACHE -> "clear_cache"
                }
            )
        )
    }

    enum class RestoreOption {
        REOPEN, CLEAR_CACHE
    }
}
