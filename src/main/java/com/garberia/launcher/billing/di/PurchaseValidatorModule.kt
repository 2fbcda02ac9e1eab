/*
 * Hilt module in the singleton component that binds the PurchaseValidator interface to
 * RevenueCatPurchaseValidator.
 */
package com.garberia.launcher.billing.di

import com.garberia.launcher.billing.purchase.PurchaseValidator
import com.garberia.launcher.billing.purchase.RevenueCatPurchaseValidator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PurchaseValidatorModule {
    /**
     * Singleton scope, so every consumer of PurchaseValidator receives the same validator
     * instance.
     */
    @Binds
    @Singleton
    internal abstract fun bindsPurchaseValidator(impl: RevenueCatPurchaseValidator): PurchaseValidator
}
