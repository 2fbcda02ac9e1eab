/*
 * Contract for the Pro ownership check, plus an initialization hook.
 */
package com.garberia.launcher.billing.purchase

/**
 * Answers whether the user owns Pro; every Pro gate reads [hasPurchasedPro].
 */
interface PurchaseValidator {
    fun initialize()

    fun hasPurchasedPro(): Boolean
}
