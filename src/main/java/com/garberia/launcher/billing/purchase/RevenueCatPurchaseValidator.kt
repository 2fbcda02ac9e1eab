/*
 * Answers the Pro check from a stored preference value rather than from a live store call.
 */
package com.garberia.launcher.billing.purchase

import com.garberia.launcher.billing.revenuecat.PurchasesApi
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject

/**
 * Any stored value other than 1, including the default, counts as not owned. The preference is
 * read on every call, so a sync that writes 1 takes effect on the next check.
 */
class RevenueCatPurchaseValidator @Inject constructor(
    private val purchases: PurchasesApi,
    private val prefs: Prefs,
) : PurchaseValidator {

    /**
     * Purchases are configured once at start, so there is nothing to connect here and a gate
     * never waits on the store.
     */
    override fun initialize() = Unit

    /**
     * The Pro pack state that the last purchase sync stored (1 = owned). It is also the offline
     * answer, so while the store cannot be reached the user stays unpaid unless a sync recorded
     * the purchase before.
     */
    override fun hasPurchasedPro(): Boolean = prefs.hasProPack1 == 1
}
