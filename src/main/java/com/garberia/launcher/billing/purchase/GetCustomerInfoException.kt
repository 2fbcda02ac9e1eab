package com.garberia.launcher.billing.purchase

import com.revenuecat.purchases.PurchasesError

/**
 * Reported when the customer info could not be refreshed from the store.
 */
class GetCustomerInfoException(val error: PurchasesError) : Exception(error.toString())
