package com.garberia.launcher.billing

import com.revenuecat.purchases.PurchasesError

/**
 * A store failure carried through Result and exceptions, with the store's own error.
 */
class PurchaseError(val error: PurchasesError) : Exception(error.message)
