/*
 * Interface with one operation, syncing purchases, so callers need not name a billing library.
 */
package com.garberia.launcher.billing.di

interface BillingApi {
    fun syncPurchases()
}
